/*
 * Turns the first column of a cursor row into a boolean that is true only for a positive integer,
 * so 1 gives true while 0 or -1 give false.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class CarRatingMapper<T, R> implements Function {
    public static final CarRatingMapper INSTANCE;

    @Override
    public Object apply(final Object o) {
        // The raw apply casts to Cursor, so any other input throws ClassCastException, and it
        // boxes map's boolean.
        return map((Cursor) o);
    }

    public final boolean map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getInt(0) > 0;
    }

    private CarRatingMapper() {
    }

    static {
        INSTANCE = new CarRatingMapper();
    }
}
