package unnamed;

import android.database.Cursor;

/**
 * Returns the first selected column, so the query must list bookId first.
 */
final class BookIdMapper<T, R> implements bam<Cursor, String> {
    public static final BookIdMapper INSTANCE = new BookIdMapper();

    @Override
    public final String a(Cursor cursor) {
        bik.b(cursor, "cursor");
        return cursor.getString(0);
    }
}
