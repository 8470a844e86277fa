/*
 * Declares the confirmation step's view and presenter: the view shows a route, payment and trip
 * summary, errors and the end of loading, and the presenter handles confirmation and activity
 * results while exposing the BookingStateHolder, trip details, note text and payment method.
 */
package unnamed;

import android.content.Intent;

public interface ConfirmContract {
    public interface ConfirmView extends ViewLifecycle {

        void showSummary(RatesResponse.RatesDetail route, AppConfig.AdditionalServiceSettings payment, Book.Mode tripType, Book.RateType rateType);

        void showError(String message);

        void hideLoading();
    }

    interface ConfirmPresenter extends MvpView<ConfirmView> {
        void onConfirmed(boolean returnTrip, String promo);

        BookingStateHolder getState();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        boolean isPaymentRequired();

        boolean canConfirm();
        OptionViewModel getTripDetails();

        String getNoteText();
        AppConfig.AdditionalServiceSettings getPaymentMethod();

    }
}
