/*
 * Maps a cursor row to a Boolean that is true when the first column is positive. saveUser stores
 * dispatchImmediate as 1 or 0, so 1 gives true and 0 gives false.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class DispatchImmediateReader<T, R> implements Function {

	public static final DispatchImmediateReader INSTANCE;

	@Override
	public Object apply(Object o) {
		return isDispatchImmediateStatus((Cursor) o);
	}

	public final boolean isDispatchImmediateStatus(Cursor it) {
		Intrinsics.checkParameterIsNotNull((Object) it, "it");
		return it.getInt(0) > 0;
	}

	static {
		DispatchImmediateReader instance = new DispatchImmediateReader();
		INSTANCE = instance;
	}
}
