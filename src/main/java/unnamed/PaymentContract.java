package unnamed;

/**
 * Contract for the payment screen, which can be asked to close itself.
 */
public interface PaymentContract {
    interface View2 extends ViewLifecycle {
        void dismiss();
    }

    interface Presenter extends MvpView<PaymentContract.View2> {
        void dismissView();

        BookingStateHolder getTripViewModel();

        /**
         * True when the payment screen may be used.
         */
        boolean isEnabled();
    }
}
