/*
 * Hands each cursor row to FleetInfoStore.readPaymentMethod and returns its PaymentGateway
 * directly, with INSTANCE as the single mapper.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps one PaymentGateway row through the repository's shared reader.
 */
final class PaymentMethodMapper<T, R> implements Function<Cursor, PaymentGateway> {
    public static final PaymentMethodMapper INSTANCE;

    @Override
    public final PaymentGateway apply(final Cursor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Whatever the reader returns passes on unwrapped; OptionalPaymentMethodMapper wraps the
        // same call in an Optional.
        return FleetInfoStore.readPaymentMethod(FleetInfoStore.INSTANCE, it);
    }

    private PaymentMethodMapper() {
    }

    static {
        INSTANCE = new PaymentMethodMapper();
    }
}
