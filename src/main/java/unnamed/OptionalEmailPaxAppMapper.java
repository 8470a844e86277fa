/*
 * Parses the first column of a cursor row, a JSON general-settings text, and returns its
 * optional-email flag, defaulting to false when the column is empty; apply only casts the input
 * and boxes map's result.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

final class OptionalEmailPaxAppMapper<T, R> implements Function {
    public static final OptionalEmailPaxAppMapper INSTANCE;

    @Override
    public Object apply(final Object o) {
        return map((Cursor) o);
    }

    public final boolean map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        AppConfig.GeneralSettings generalSetting;
        final String string = cursor.getString(0);
        // Null or zero-length text skips Gson; malformed JSON makes fromJson throw instead of
        // giving false.
        if (!TextUtils.isEmpty((CharSequence)string)) {
            generalSetting = new Gson().fromJson(string, AppConfig.GeneralSettings.class);
        }
        else {
            generalSetting = null;
        }
        // Both a skipped parse and a JSON literal null leave generalSetting null, so the flag
        // reads false.
        if (generalSetting != null) {
            return generalSetting.getOptionalEmailPaxApp();
        }
        return false;
    }

    private OptionalEmailPaxAppMapper() {
    }

    static {
        INSTANCE = new OptionalEmailPaxAppMapper();
    }
}
