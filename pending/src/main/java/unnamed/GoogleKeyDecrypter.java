package unnamed;

import android.database.Cursor;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decrypts the first column with a key built from the current user id; null or empty text gives an
 * empty string.
 */
final class GoogleKeyDecrypter<T, R> implements CursorMapper<Cursor, String> {
    final ass db;

    @Override
    public final String map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        String s = "";
        final String key = cursor.getString(0);
        if (!TextUtils.isEmpty((CharSequence) key)) {
            // The stored key is decrypted with the user id plus a fixed suffix.
            final String userId = AppSettings.INSTANCE.getUserId(this.db);
            final DeviceUtils instance = DeviceUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull((Object) key, "key");
            // Decryption depends on the user id, so a key saved under another user cannot be read
            // back.
            s = instance.decryptAes(key, userId + "<KEY_SUFFIX>");
        }
        return s;
    }

    GoogleKeyDecrypter(final ass db) {
        this.db = db;
    }
}
