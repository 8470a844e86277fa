/*
 * Row mapper that ignores the cursor and returns the mapper it was built with, letting hasBooks
 * count rows without decoding them.
 */
package unnamed;

import android.database.Cursor;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ConstantMapper<T, R> implements Function<Cursor, Function<Cursor, Book>> {
    @Override
    public final Function<Cursor, Book> apply(Cursor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return mapper;
    }

    ConstantMapper(Function mapper) {
        this.mapper = mapper;
    }

    final Function mapper;
}
