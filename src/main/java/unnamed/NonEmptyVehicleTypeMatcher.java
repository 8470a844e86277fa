/*
 * Guava predicate that accepts a vehicle type item only when the item is non-null and its
 * vehicleType is non-empty and equal to the given string.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class NonEmptyVehicleTypeMatcher<T> implements Predicate<T> {
    NonEmptyVehicleTypeMatcher(String str) {
        this.type = str;
    }

    public boolean apply(T t) {
        return matches((VehicleTypeItem) t);
    }

    public boolean matches(VehicleTypeItem vehicleTypeItem) {
        // The empty test runs before the comparison, so a null or empty search string never
        // matches any item.
        if (vehicleTypeItem == null || TextUtils.isEmpty(vehicleTypeItem.getVehicleType()) || !Intrinsics.areEqual((Object) vehicleTypeItem.getVehicleType(), (Object) this.type)) {
            return false;
        }
        return true;
    }

    private final String type;
}
