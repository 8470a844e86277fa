/*
 * Returns the first column of a cursor row as a long, unchanged; apply casts its input to Cursor
 * and boxes the primitive from map.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class MaximumBookAheadMapper<T, R> implements Function {
    public static final MaximumBookAheadMapper INSTANCE;

    @Override
    public Object apply(final Object o) {
        return map((Cursor) o);
    }

    public final long map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // getLong keeps the full 64-bit value, with no range check or unit conversion applied
        // here.
        return cursor.getLong(0);
    }

    private MaximumBookAheadMapper() {
    }

    static {
        INSTANCE = new MaximumBookAheadMapper();
    }
}
