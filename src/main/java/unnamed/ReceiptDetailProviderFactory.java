/*
 * Nothing is cached here. The Booking is recomputed on every get, so it always reflects the
 * ReceiptActivity that the provider returns at that moment.
 */
package unnamed;

import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies the Booking for the receipt screens by asking ReceiptModule with the current
 * ReceiptActivity.
 */
public final class ReceiptDetailProviderFactory implements Factory {
    private final Provider<ReceiptActivity> receiptActivityProvider;

    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public Object get() {
        return this.provideReceiptDetail();
    }

    public ReceiptDetailProviderFactory(Provider<ReceiptActivity> receiptActivityProvider) {
        // With the flag true this condition is always false, so a null provider is accepted and
        // fails only when get is called.
        if (!ASSERTIONS_DISABLED && receiptActivityProvider == null) {
            throw new AssertionError();
        } else {
            this.receiptActivityProvider = receiptActivityProvider;
        }
    }

    public Booking provideReceiptDetail() {
        // The activity is fetched anew on each call and passed to the module's static method.
        return ReceiptModule.provideReceipt(this.receiptActivityProvider.get());
    }

    /**
     * Static entry point; does the same as calling the constructor.
     */
    public static Factory<Booking> create(Provider<ReceiptActivity> receiptActivityProvider) {
        return new ReceiptDetailProviderFactory(receiptActivityProvider);
    }
}
