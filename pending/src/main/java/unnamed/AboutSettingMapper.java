package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the first column to an AboutSetting parsed from JSON; null or empty text gives absent.
 */
final class AboutSettingMapper<T, R> implements CursorMapper<Cursor, Optional<BookingRates.AboutSetting>> {
    public static final AboutSettingMapper INSTANCE;

    @Override
    public final Optional<BookingRates.AboutSetting> map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        final String string = cursor.getString(0);
        BookingRates.AboutSetting aboutSetting;
        if (!TextUtils.isEmpty((CharSequence)string)) {
            aboutSetting = new Gson().fromJson(string, BookingRates.AboutSetting.class);
        }
        else {
            aboutSetting = null;
        }
        return Optional.fromNullable(aboutSetting);
    }

    private AboutSettingMapper() {
    }

    static {
        INSTANCE = new AboutSettingMapper();
    }
}
