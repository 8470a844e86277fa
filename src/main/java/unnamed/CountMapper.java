/*
 * Turns a cursor row into the int in its first column; readInbox in SettingsTable uses the shared
 * instance to read the inbox value.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class CountMapper<T, R> implements Function {
    public static final CountMapper INSTANCE = new CountMapper();

    CountMapper() {
    }

    @Override
    public Object apply(Object value) {
        return toCount((Cursor) value);
    }

    public final int toCount(Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getInt(0);
    }
}
