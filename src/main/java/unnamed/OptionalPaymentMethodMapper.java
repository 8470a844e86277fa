/*
 * Wraps the payment gateway that FleetInfoStore.readPaymentMethod builds from a cursor row in an
 * Optional, since RxJava 2 does not accept null values, so a null result arrives as absent.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;

import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;

final class OptionalPaymentMethodMapper<T, R> implements Function<Cursor, Optional<PaymentGateway>> {
    public static final OptionalPaymentMethodMapper INSTANCE;

    @Override
    public final Optional<PaymentGateway> apply(final Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // The store's INSTANCE is passed explicitly as the first argument to its static reader.
        return Optional.fromNullable(FleetInfoStore.readPaymentMethod(FleetInfoStore.INSTANCE, cursor));
    }

    private OptionalPaymentMethodMapper() {
    }

    static {
        INSTANCE = new OptionalPaymentMethodMapper();
    }
}
