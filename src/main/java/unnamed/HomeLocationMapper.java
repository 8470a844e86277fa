/*
 * Turns a row of the home-location (searchType 3) query into an Optional PlaceLocation for
 * mapToOneOrDefault in getHomeLocation, through access$mapOptional; one stateless INSTANCE serves
 * every call.
 */
package unnamed;

import android.database.Cursor;

import com.google.common.base.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class HomeLocationMapper<T, R> implements Function<Cursor, Optional<PlaceLocation>> {
    public static final HomeLocationMapper INSTANCE;

    @Override
    public final Optional<PlaceLocation> apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "it");
        return RecentLocationDao.access$mapOptional(RecentLocationDao.INSTANCE, cursor);
    }

    static {
        INSTANCE = new HomeLocationMapper();
    }
}
