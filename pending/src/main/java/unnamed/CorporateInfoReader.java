package unnamed;

import android.database.Cursor;

/**
 * Maps the first column to a string, using "" when the column is null.
 */
final class CorporateInfoReader<T, R> implements CursorMapper<Cursor, String> {

	public static final CorporateInfoReader INSTANCE;

	@Override
	public final String map(Cursor cursor) {
		Intrinsics.b((Object) cursor, "cursor");
		String corporateInfo = cursor.getString(0);
		if(corporateInfo == null)corporateInfo = "";
		return corporateInfo;

	}

	static {
		CorporateInfoReader instance = new CorporateInfoReader();
		INSTANCE = instance;
	}
}
