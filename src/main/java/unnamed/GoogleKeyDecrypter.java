package unnamed;

import io.reactivex.functions.Function;
import com.squareup.sqlbrite2.BriteDatabase;
import android.database.Cursor;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decrypts the first column with a key built from the current user id; null or empty text gives an
 * empty string.
 */
final class GoogleKeyDecrypter<T, R> implements Function<Cursor, String> {
    final BriteDatabase db;

    @Override
    public final String apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        String s = "";
        final String key = cursor.getString(0);
        if (!TextUtils.isEmpty((CharSequence) key)) {
            // The stored key is decrypted with the user id plus a fixed suffix.
            final String userId = UserCardRepository.INSTANCE.getUserId(this.db);
            final DeviceUtils instance = DeviceUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull((Object) key, "key");
            // Decryption depends on the user id, so a key saved under another user cannot be read
            // back.
            // A key that doesn't decrypt (its suffix is not in this build) reads as empty.
            final String plain = instance.decryptAes(key, userId + "<KEY_SUFFIX>");
            s = plain != null ? plain : "";
        }
        return s;
    }

    GoogleKeyDecrypter(final BriteDatabase db) {
        this.db = db;
    }
}
