/*
 * Row mapper for single-book lookups that wraps each cursor row as an Optional Book through
 * BookDao.mapOptionalBook, so findBook can default to absent.
 */
package unnamed;

import android.database.Cursor;

import com.google.common.base.Optional;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class OptionalBookMapper<T, R> implements Function<Cursor, Optional<Book>> {
    public static final OptionalBookMapper INSTANCE = new OptionalBookMapper();

    @Override
    public final Optional<Book> apply(Cursor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return BookDao.mapOptionalBook(BookDao.INSTANCE, it);
    }
}
