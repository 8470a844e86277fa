package unnamed;

import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the first column to the email, using "" when the column is null.
 */
final class EmailReader<T, R> implements CursorMapper<Cursor, String> {

	public static final EmailReader INSTANCE;

	@Override
	public final String map(Cursor cursor) {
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
