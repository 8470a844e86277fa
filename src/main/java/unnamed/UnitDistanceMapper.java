/*
 * Returns the first column of a cursor row as a string with no parsing, validation or default;
 * callers reach the single mapper through INSTANCE because the constructor is private.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class UnitDistanceMapper<T, R> implements Function<Cursor, String> {
    public static final UnitDistanceMapper INSTANCE;

    @Override
    public final String apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getString(0);
    }

    private UnitDistanceMapper() {
    }

    static {
        INSTANCE = new UnitDistanceMapper();
    }
}
