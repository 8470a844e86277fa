/*
 * Pairs the payment-completed presenter and view interfaces. The presenter loads details from a
 * parameter map, builds a Booking from a string and holds a title, while the view toggles loading.
 */
package unnamed;

import java.util.HashMap;

public interface PaymentCompletedContract {

    interface PaymentCompletedPresenter extends MvpView<PaymentCompletedView> {

        void loadDetails(HashMap<String, Object> param);

        Booking buildRequest(String value);

        boolean isLoaded();

        String getTitle();

        void setTitle(String title);
    }

    interface PaymentCompletedView extends ViewLifecycle {
        void showLoading();

        void hideLoading();

        boolean dismiss2();
    }
}
