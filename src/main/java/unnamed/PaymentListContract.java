package unnamed;

import java.util.List;

/**
 * Contract for the saved card list, whose selection is passed on through the presenter.
 */
public interface PaymentListContract {
    interface View extends ViewLifecycle {

    }

    interface Presenter extends MvpView<View> {
        List<CreditCard> getCards();

        BookingStateHolder getTripViewModel();

        CreditCard getSelectedCard();

        void onSelectionChanged();
    }
}
