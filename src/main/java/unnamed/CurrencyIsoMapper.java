/*
 * Returns the first column of a cursor row as a string with no parsing or default; callers reach
 * the single mapper through INSTANCE because the constructor is private.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class CurrencyIsoMapper<T, R> implements Function<Cursor, String> {
    public static final CurrencyIsoMapper INSTANCE;

    @Override
    public final String apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return cursor.getString(0);
    }

    private CurrencyIsoMapper() {
    }

    static {
        INSTANCE = new CurrencyIsoMapper();
    }
}
