/*
 * RxJava mapper used by loadUser that passes the current User row to the repository's
 * userFromCursor, which returns the user already wrapped in a present Optional.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;

import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;

final class OptionalUserReader<T, R> implements Function<Cursor, Optional<UserInfo>> {

	public static final OptionalUserReader INSTANCE;

	@Override
	public final Optional<UserInfo> apply(Cursor it) {
		Intrinsics.checkParameterIsNotNull((Object) it, "it");
		return UserCardRepository.readOptionalUser(UserCardRepository.INSTANCE, it);
	}

	static {
		OptionalUserReader instance = new OptionalUserReader();
		INSTANCE = instance;
	}
}
