/*
 * Parses the first column of a cursor row, a JSON text, into about-settings and wraps the result
 * in an Optional, so a blank column yields an absent value instead of null; the private
 * constructor leaves INSTANCE as the shared mapper.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

final class AboutSettingMapper<T, R> implements Function<Cursor, Optional<AppConfig.AboutSettings>> {
    public static final AboutSettingMapper INSTANCE;

    @Override
    public final Optional<AppConfig.AboutSettings> apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        final String string = cursor.getString(0);
        AppConfig.AboutSettings aboutSetting;
        // TextUtils.isEmpty is true for null and for zero-length text, so both skip Gson;
        // malformed JSON still makes Gson throw.
        if (!TextUtils.isEmpty((CharSequence)string)) {
            aboutSetting = new Gson().fromJson(string, AppConfig.AboutSettings.class);
        }
        else {
            aboutSetting = null;
        }
        // fromNullable turns the null branch, or a JSON literal null that Gson parses to null,
        // into Optional.absent().
        return Optional.fromNullable(aboutSetting);
    }

    private AboutSettingMapper() {
    }

    static {
        INSTANCE = new AboutSettingMapper();
    }
}
