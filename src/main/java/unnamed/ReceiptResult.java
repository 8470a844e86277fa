/*
 * Immutable pairing of a Booking receipt and a message; the constructor throws on a null for
 * either, so both getters return non-null values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptResult {

    private final Booking receipt;
    private final String message;

    public ReceiptResult(Booking receipt, String message) {
        Intrinsics.checkParameterIsNotNull(receipt, "receipt");
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.receipt = receipt;
        this.message = message;
    }

    public final Booking getReceipt() {
        return this.receipt;
    }

    public final String getMessage() {
        return this.message;
    }
}
