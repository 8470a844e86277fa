package unnamed;

import android.database.Cursor;

/**
 * Reads the first column as an int; a null column reads as 0.
 */
final class GoogleAddressMapper<T, R> implements CursorMapper {
    public static final GoogleAddressMapper INSTANCE;

    @Override
    public Object map(final Object o) {
        return map((Cursor) o);
    }

    public final int map(final Cursor cursor) {
        bik.b(cursor, "cursor");
        return cursor.getInt(0);
    }

    private GoogleAddressMapper() {
    }

    static {
        INSTANCE = new GoogleAddressMapper();
    }
}
