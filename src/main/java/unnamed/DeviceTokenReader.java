/*
 * Reads the first column as the device token for getDeviceToken, and turns a null column value
 * into an empty string so the caller's not-null check passes.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class DeviceTokenReader<T, R> implements Function<Cursor, String> {

	public static final DeviceTokenReader INSTANCE;

	@Override
	public final String apply(Cursor c) {
		Intrinsics.checkParameterIsNotNull((Object) c, "c");
		String deviceToken = c.getString(0);
		if(deviceToken == null)deviceToken = "";
		return deviceToken;
	}

	static {
		DeviceTokenReader instance = new DeviceTokenReader();
		INSTANCE = instance;
	}
}
