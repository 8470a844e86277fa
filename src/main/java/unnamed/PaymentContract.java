package unnamed;

/**
 * Contract for the payment screen, whose Apply button follows the selected card.
 */
public interface PaymentContract {
    interface View2 extends ViewLifecycle {
        void updateApplyButton();
    }

    interface Presenter extends MvpView<PaymentContract.View2> {
        void updateApplyButton();

        BookingStateHolder getTripViewModel();

        /**
         * True when the payment screen may be used.
         */
        boolean isEnabled();
    }
}
