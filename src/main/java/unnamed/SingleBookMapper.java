/*
 * Row mapper that turns a cursor row into a Book via BookDao.mapBook; hasBooks passes it to
 * ConstantMapper, which returns it without calling it.
 */
package unnamed;

import android.database.Cursor;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class SingleBookMapper<T, R> implements Function<Cursor, Book> {
    public static final SingleBookMapper INSTANCE = new SingleBookMapper();

    @Override
    public final Book apply(Cursor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return BookDao.mapBook(BookDao.INSTANCE, it);
    }
}
