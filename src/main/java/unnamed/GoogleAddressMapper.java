/*
 * Returns the first column of a cursor row as an int, unchanged; apply casts its input to Cursor
 * and boxes the primitive that map returns.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class GoogleAddressMapper<T, R> implements Function {
    public static final GoogleAddressMapper INSTANCE;

    @Override
    public Object apply(final Object o) {
        return map((Cursor) o);
    }

    public final int map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // No range check is done, so any stored integer, including zero or negatives, passes
        // straight through.
        return cursor.getInt(0);
    }

    private GoogleAddressMapper() {
    }

    static {
        INSTANCE = new GoogleAddressMapper();
    }
}
