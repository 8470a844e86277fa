/*
 * Returns the first column of a cursor row as a string with no parsing or default; the private
 * constructor leaves INSTANCE as the shared mapper.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class PhoneMapper<T, R> implements Function<Cursor, String> {
    public static final PhoneMapper INSTANCE;

    @Override
    public final String apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getString(0);
    }

    private PhoneMapper() {
    }

    static {
        INSTANCE = new PhoneMapper();
    }
}
