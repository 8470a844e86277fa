/*
 * Guava predicate that accepts a vehicle type item only when the item is non-null, has pk set and
 * has a vehicleType equal to the given string.
 */
package unnamed;

import com.google.common.base.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class HourlyVehicleTypeMatcher<T> implements Predicate<T> {
    HourlyVehicleTypeMatcher(String str) {
        this.type = str;
    }

    public boolean apply(T t) {
        return matches((VehicleTypeItem) t);
    }

    public boolean matches(VehicleTypeItem vehicleTypeItem) {
        // There is no emptiness check, so an empty search string matches pk items whose type is
        // also empty.
        if (vehicleTypeItem == null || !vehicleTypeItem.getPk() || !Intrinsics.areEqual((Object) vehicleTypeItem.getVehicleType(), (Object) this.type)) {
            return false;
        }
        return true;
    }

    private final String type;
}
