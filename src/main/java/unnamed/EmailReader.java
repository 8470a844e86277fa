/*
 * Reads the first column as the email for getEmail, and substitutes an empty string when the
 * column is null so the not-null check there passes.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class EmailReader<T, R> implements Function<Cursor, String> {

	public static final EmailReader INSTANCE;

	@Override
	public final String apply(Cursor cursor) {
		Intrinsics.checkParameterIsNotNull((Object) cursor, "cursor");
		String email = cursor.getString(0);
		if(email == null)email = "";
		return email;
	}

	static {
		EmailReader instance = new EmailReader();
		INSTANCE = instance;
	}
}
