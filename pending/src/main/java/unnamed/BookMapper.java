package unnamed;

import android.database.Cursor;

/**
 * Maps each cursor row to a Book, for use in list queries such as listBooksPage.
 */
final class BookMapper<T, R> implements bam<Cursor, Book> {
    public static final BookMapper INSTANCE = new BookMapper();

    @Override
    public final Book a(Cursor it) {
        bik.b(it, "it");
        return BookDao.mapBook(BookDao.INSTANCE, it);
    }
}
