package unnamed;

import android.database.Cursor;

/**
 * Returns the label column as stored, which may be null.
 */
final class WaitingLabelMapper<T, R> implements CursorMapper<Cursor, String> {
    public static final WaitingLabelMapper INSTANCE;

    @Override
    public final String map(final Cursor cursor) {
        bik.b(cursor, "cursor");
        return cursor.getString(0);
    }

    private WaitingLabelMapper() {
    }

    static {
        INSTANCE = new WaitingLabelMapper();
    }
}
