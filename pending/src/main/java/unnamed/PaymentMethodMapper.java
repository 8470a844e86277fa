package unnamed;

import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps one PaymentMethod row through the repository's shared reader.
 */
final class PaymentMethodMapper<T, R> implements CursorMapper<Cursor, PaymentMethod> {
    public static final PaymentMethodMapper INSTANCE;

    @Override
    public final PaymentMethod map(final Cursor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return PaymentMethodRepository.readPaymentMethod(PaymentMethodRepository.INSTANCE, it);
    }

    private PaymentMethodMapper() {
    }

    static {
        INSTANCE = new PaymentMethodMapper();
    }
}
