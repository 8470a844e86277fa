/*
 * Maps a cursor row to the string in its first column, which BookDao.findFirstActiveBookId uses to
 * read a bookId.
 */
package unnamed;

import android.database.Cursor;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class BookIdMapper<T, R> implements Function<Cursor, String> {
    public static final BookIdMapper INSTANCE = new BookIdMapper();

    @Override
    public final String apply(Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getString(0);
    }
}
