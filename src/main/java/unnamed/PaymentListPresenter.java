/*
 * Supplies the saved card list and the selected card for the card list screen. Both are read from
 * the repository for the booking's cross-zone flag, and selection changes are forwarded to the
 * payment presenter this presenter was built with.
 */
package unnamed;

import java.util.List;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentListPresenter extends BasePresenter<PaymentListContract.View>
        implements PaymentListContract.Presenter {
    private final BookingStateHolder tripViewModel;
    private final DataRepository repository;
    private final PaymentContract.Presenter paymentPresenter;

    @Override
    public BookingStateHolder getTripViewModel() {
        return tripViewModel;
    }

    @Inject
    public PaymentListPresenter(BookingStateHolder tripViewModel, DataRepository repository,
                                PaymentContract.Presenter paymentPresenter) {
        super();
        Intrinsics.checkParameterIsNotNull(tripViewModel, "tripViewModel");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(paymentPresenter, "paymentPresenter");
        this.tripViewModel = tripViewModel;
        this.repository = repository;
        this.paymentPresenter = paymentPresenter;
    }

    @Override
    public List<CreditCard> getCards() {
        return this.repository.getSavedPlaces(this.isCrossZone());
    }

    public boolean isCrossZone() {
        // Reads the booking result the view model currently holds. With no value yet it reports
        // false, so cards are fetched as for a booking that is not cross-zone.
        VehicleTypeCatalog booking = (VehicleTypeCatalog) this.getTripViewModel().getBookingResultLiveData().getValue();
        return booking != null ? booking.getCrossZone() : false;
    }

    @Override
    public CreditCard getSelectedCard() {
        // Recomputes the cross-zone flag on each call, so the result follows the booking result at
        // that moment.
        return repository.getSavedPlace(this.isCrossZone());
    }

    @Override
    public void onSelectionChanged() {
        // The payment screen updates its Apply button; this presenter stores no choice.
        paymentPresenter.updateApplyButton();
    }
}
