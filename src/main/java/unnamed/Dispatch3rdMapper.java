/*
 * Reads the first column as text and returns true only for the exact string "true"; the match is
 * case-sensitive, so "True", "1" or null give false.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class Dispatch3rdMapper<T, R> implements Function {
    public static final Dispatch3rdMapper INSTANCE;

    @Override
    public Object apply(final Object o) {
        // The cast throws ClassCastException for non-Cursor input, and map's boolean is boxed.
        return map((Cursor) o);
    }

    public final boolean map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return Intrinsics.areEqual((Object) "true", (Object) cursor.getString(0));
    }

    private Dispatch3rdMapper() {
    }

    static {
        INSTANCE = new Dispatch3rdMapper();
    }
}
