/*
 * Returns the first column as the user id for getUserId; unlike the other string readers, it
 * passes a null column value through unchanged.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class UserIdReader<T, R> implements Function<Cursor, String> {

	public static final UserIdReader INSTANCE;

	@Override
	public final java.lang.String apply(Cursor cursor) {
		Intrinsics.checkParameterIsNotNull((Object) cursor, "cursor");
		return cursor.getString(0);
	}

	static {
		UserIdReader instance = new UserIdReader();
		INSTANCE = instance;
	}
}
