/*
 * Reads the first column of the current row as a string for loadCorporateInfo, and replaces a null
 * column value with an empty string so the caller gets a non-null result.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class CorporateInfoReader<T, R> implements Function<Cursor, String> {

	public static final CorporateInfoReader INSTANCE;

	@Override
	public final String apply(Cursor cursor) {
		Intrinsics.checkParameterIsNotNull((Object) cursor, "cursor");
		String corporateInfo = cursor.getString(0);
		if(corporateInfo == null)corporateInfo = "";
		return corporateInfo;

	}

	static {
		CorporateInfoReader instance = new CorporateInfoReader();
		INSTANCE = instance;
	}
}
