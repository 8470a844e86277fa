package unnamed;

import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the unit column as stored, which may be null.
 */
final class UnitDistanceMapper<T, R> implements CursorMapper<Cursor, String> {
    public static final UnitDistanceMapper INSTANCE;

    @Override
    public final String map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getString(0);
    }

    private UnitDistanceMapper() {
    }

    static {
        INSTANCE = new UnitDistanceMapper();
    }
}
