/*
 * Guava predicate that accepts a non-null vehicle type item whose vehicleType equals the given
 * string exactly, with no flag or emptiness checks, so a null string matches items whose type is
 * null.
 */
package unnamed;

import com.google.common.base.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class VehicleTypeMatcher<T> implements Predicate<T> {
    VehicleTypeMatcher(String str) {
        this.type = str;
    }

    public boolean apply(T t) {
        return matches((VehicleTypeItem) t);
    }

    public boolean matches(VehicleTypeItem vehicleTypeItem) {
        if (vehicleTypeItem == null || !Intrinsics.areEqual((Object) vehicleTypeItem.getVehicleType(), (Object) this.type)) {
            return false;
        }
        return true;
    }

    private final String type;
}
