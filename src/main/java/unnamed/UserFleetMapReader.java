/*
 * Builds a two-entry map, keyed userId and fleetId, from the first two columns of a User row for
 * getUserFleetIds.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

final class UserFleetMapReader<T, R> implements Function<Cursor, HashMap<String, String>> {

	public static final UserFleetMapReader INSTANCE;

	@Override
	public final HashMap<String, String> apply(Cursor cursor) {
		Intrinsics.checkParameterIsNotNull((Object) cursor, "cursor");
		HashMap result = new HashMap();
		String value = cursor.getString(0);
		// Kotlin's not-null check throws when either column is null, so a row without a fleetId
		// fails here instead of producing a null map value.
		Intrinsics.checkExpressionValueIsNotNull(value, "cursor.getString(0)");
		result.put("userId", value);
		value = cursor.getString(1);
		Intrinsics.checkExpressionValueIsNotNull(value, "cursor.getString(1)");
		result.put("fleetId", value);
		return result;
	}

	static {
		UserFleetMapReader instance = new UserFleetMapReader();
		INSTANCE = instance;
	}
}
