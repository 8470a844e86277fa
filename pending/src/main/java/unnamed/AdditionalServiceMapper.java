package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the first column to an AdditionalService parsed from JSON; null or empty text gives absent.
 */
final class AdditionalServiceMapper<T, R> implements CursorMapper<Cursor, Optional<BookingRates.AdditionalService>> {
    public static final AdditionalServiceMapper INSTANCE;

    @Override
    public final Optional<BookingRates.AdditionalService> map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        final String string = cursor.getString(0);
        BookingRates.AdditionalService additionalService;
        if (!TextUtils.isEmpty((CharSequence)string)) {
            additionalService = new Gson().fromJson(string, BookingRates.AdditionalService.class);
        }
        else {
            additionalService = null;
        }
        return Optional.fromNullable(additionalService);
    }

    private AdditionalServiceMapper() {
    }

    static {
        INSTANCE = new AdditionalServiceMapper();
    }
}
