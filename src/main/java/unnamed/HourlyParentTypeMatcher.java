/*
 * Guava predicate that accepts a vehicle type item only when the item is non-null, has pk set and
 * has a parent type equal to the given string.
 */
package unnamed;

import com.google.common.base.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class HourlyParentTypeMatcher<T> implements Predicate<T> {
    HourlyParentTypeMatcher(String str) {
        this.type = str;
    }

    public boolean apply(T t) {
        return matches((VehicleTypeItem) t);
    }

    public boolean matches(VehicleTypeItem vehicleTypeItem) {
        // There is no emptiness check, so a null search string matches pk items whose parent type
        // is also null.
        if (vehicleTypeItem == null || !vehicleTypeItem.getPk() || !Intrinsics.areEqual((Object) vehicleTypeItem.getParentVehicleType(), (Object) this.type)) {
            return false;
        }
        return true;
    }

    private final String type;
}
