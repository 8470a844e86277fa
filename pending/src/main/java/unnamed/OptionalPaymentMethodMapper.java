package unnamed;

import android.database.Cursor;

import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;

/**
 * readFromCursor never returns null, so the result is always present when a row exists.
 */
final class OptionalPaymentMethodMapper<T, R> implements CursorMapper<Cursor, Optional<PaymentMethod>> {
    public static final OptionalPaymentMethodMapper INSTANCE;

    @Override
    public final Optional<PaymentMethod> map(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        return Optional.fromNullable(PaymentMethodRepository.readPaymentMethod(PaymentMethodRepository.INSTANCE, cursor));
    }

    private OptionalPaymentMethodMapper() {
    }

    static {
        INSTANCE = new OptionalPaymentMethodMapper();
    }
}
