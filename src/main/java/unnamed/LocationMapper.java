/*
 * Turns each row of the recent-locations query into a PlaceLocation for mapToList in
 * getRecentLocations, through access$mapLocation, which never yields null.
 */
package unnamed;

import android.database.Cursor;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class LocationMapper<T, R> implements Function<Cursor, PlaceLocation> {
    public static final LocationMapper INSTANCE;

    @Override
    public final PlaceLocation apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "it");
        return RecentLocationDao.access$mapLocation(RecentLocationDao.INSTANCE, cursor);
    }

    static {
        INSTANCE = new LocationMapper();
    }
}
