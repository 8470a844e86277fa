package unnamed;

import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the phone column as stored, which may be null.
 */
final class PhoneMapper<T, R> implements CursorMapper<Cursor, String> {
    public static final PhoneMapper INSTANCE;

    @Override
    public final String map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getString(0);
    }

    private PhoneMapper() {
    }

    static {
        INSTANCE = new PhoneMapper();
    }
}
