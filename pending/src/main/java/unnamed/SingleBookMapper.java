package unnamed;

import android.database.Cursor;

/**
 * Maps a cursor row to a Book, used by the row-existence check in hasBooks.
 */
final class SingleBookMapper<T, R> implements bam<Cursor, Book> {
    public static final SingleBookMapper INSTANCE = new SingleBookMapper();

    @Override
    public final Book a(Cursor it) {
        bik.b(it, "it");
        return BookDao.mapBook(BookDao.INSTANCE, it);
    }
}
