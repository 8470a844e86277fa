/*
 * Maps a cursor row to a Boolean that is true only when the first column holds 2.
 * isCorporateApproved applies it to corporateInfoStatus, so a status of 1 or 0 gives false.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class ApprovedStatusReader<T, R> implements Function {

	public static final ApprovedStatusReader INSTANCE;

	@Override
	public Object apply(Object o) {
		return isApprovedStatus((Cursor) o);
	}

	public final boolean isApprovedStatus(Cursor it) {
		Intrinsics.checkParameterIsNotNull((Object) it, "it");
		return it.getInt(0) == 2;
	}

	static {
		ApprovedStatusReader instance = new ApprovedStatusReader();
		INSTANCE = instance;
	}
}
