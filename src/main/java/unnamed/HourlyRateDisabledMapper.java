/*
 * Parses the first column of a cursor row, a JSON general-settings text, and returns its
 * disable-hourly-rate flag, defaulting to false when the column is empty; apply only casts the
 * input and boxes map's result.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

final class HourlyRateDisabledMapper<T, R> implements Function {
    public static final HourlyRateDisabledMapper INSTANCE;

    @Override
    public Object apply(final Object o) {
        return map((Cursor) o);
    }

    public final boolean map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        AppConfig.GeneralSettings generalSetting;
        final String string = cursor.getString(0);
        // Null or empty text skips Gson, while malformed JSON makes fromJson throw rather than
        // default.
        if (!TextUtils.isEmpty((CharSequence)string)) {
            generalSetting = new Gson().fromJson(string, AppConfig.GeneralSettings.class);
        }
        else {
            generalSetting = null;
        }
        // An empty column or a JSON literal null both leave generalSetting null, which falls
        // through to false.
        if (generalSetting != null) {
            return generalSetting.getDisableHourlyRate();
        }
        return false;
    }

    private HourlyRateDisabledMapper() {
    }

    static {
        INSTANCE = new HourlyRateDisabledMapper();
    }
}
