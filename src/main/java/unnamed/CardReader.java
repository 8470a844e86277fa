/*
 * RxJava mapper that turns each Card-table cursor row into a CreditCard by delegating to the
 * repository's cardFromCursor; loadCards applies it to every row.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class CardReader<T, R> implements Function<Cursor, CreditCard> {

	public static final CardReader INSTANCE;

	@Override
	public final CreditCard apply(Cursor it) {
		Intrinsics.checkParameterIsNotNull((Object) it, "it");
		return UserCardRepository.readCard(UserCardRepository.INSTANCE, it);
	}

	static {
		CardReader instance = new CardReader();
		INSTANCE = instance;
	}
}
