/*
 * Guava predicate that accepts a vehicle type item only when the item is non-null and its parent
 * type is non-empty and equal to the given string.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class ParentTypeMatcher<T> implements Predicate<T> {
    ParentTypeMatcher(String str) {
        this.type = str;
    }

    public boolean apply(T t) {
        return matches((VehicleTypeItem) t);
    }

    public boolean matches(VehicleTypeItem vehicleTypeItem) {
        // The empty test runs first, so a null or empty search string never matches, whatever
        // flags the item has.
        if (vehicleTypeItem == null || TextUtils.isEmpty(vehicleTypeItem.getParentVehicleType()) || !Intrinsics.areEqual((Object) vehicleTypeItem.getParentVehicleType(), (Object) this.type)) {
            return false;
        }
        return true;
    }

    private final String type;
}
