/*
 * Parses the first column of a cursor row, a JSON text, into additional-service settings and wraps
 * the result in an Optional, so a blank column yields an absent value instead of null; INSTANCE is
 * the one shared mapper, since the constructor is private.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

final class AdditionalServiceMapper<T, R> implements Function<Cursor, Optional<AppConfig.AdditionalServiceSettings>> {
    public static final AdditionalServiceMapper INSTANCE;

    @Override
    public final Optional<AppConfig.AdditionalServiceSettings> apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        final String string = cursor.getString(0);
        AppConfig.AdditionalServiceSettings additionalService;
        // Null and empty strings both skip parsing, while malformed JSON makes Gson throw rather
        // than giving absent.
        if (!TextUtils.isEmpty((CharSequence)string)) {
            additionalService = new Gson().fromJson(string, AppConfig.AdditionalServiceSettings.class);
        }
        else {
            additionalService = null;
        }
        // A null from either branch becomes Optional.absent().
        return Optional.fromNullable(additionalService);
    }

    private AdditionalServiceMapper() {
    }

    static {
        INSTANCE = new AdditionalServiceMapper();
    }
}
