/*
 * Wraps the card read from the current row in a Guava Optional for loadDefaultCard. fromNullable
 * yields absent if the read returns null, which matches the absent default used when no row
 * matches.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;

import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;

final class OptionalCardReader<T, R> implements Function<Cursor, Optional<CreditCard>> {

	public static final OptionalCardReader INSTANCE;

	@Override
	public final Optional<CreditCard> apply(Cursor cursor) {
		Intrinsics.checkParameterIsNotNull((Object) cursor, "cursor");
		Optional<CreditCard> optional = Optional.fromNullable(UserCardRepository.readCard(UserCardRepository.INSTANCE, cursor));
		return optional;
	}

	static {
		OptionalCardReader instance = new OptionalCardReader();
		INSTANCE = instance;
	}
}
