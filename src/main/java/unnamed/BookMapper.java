/*
 * Row mapper for list queries that turns each cursor row into a Book through BookDao's static
 * mapBook bridge.
 */
package unnamed;

import android.database.Cursor;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class BookMapper<T, R> implements Function<Cursor, Book> {
    public static final BookMapper INSTANCE = new BookMapper();

    @Override
    public final Book apply(Cursor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return BookDao.mapBook(BookDao.INSTANCE, it);
    }
}
