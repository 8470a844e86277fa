/*
 * Turns a row of the frequent-location (searchType 4) query into an Optional PlaceLocation for
 * mapToOneOrDefault in getFrequentLocation, through RecentLocationDao's access$mapOptional; the
 * stateless INSTANCE is reused.
 */
package unnamed;

import android.database.Cursor;

import com.google.common.base.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class FrequentLocationMapper<T, R> implements Function<Cursor, Optional<PlaceLocation>> {
    public static final FrequentLocationMapper INSTANCE;

    @Override
    public final Optional<PlaceLocation> apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "it");
        return RecentLocationDao.access$mapOptional(RecentLocationDao.INSTANCE, cursor);
    }

    static {
        INSTANCE = new FrequentLocationMapper();
    }
}
