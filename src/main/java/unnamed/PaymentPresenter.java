/*
 * Presenter for the payment screen. isEnabled reports whether the repository counts as verified,
 * and updateApplyButton relays Apply button refreshes to the attached view.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPresenter extends BasePresenter<PaymentContract.View2> implements PaymentContract.Presenter {

    private final DataRepository repository;
    private final BookingStateHolder tripViewModel;

    @Override
    public BookingStateHolder getTripViewModel() {
        return tripViewModel;
    }

    @Inject
    public PaymentPresenter(DataRepository repository, BookingStateHolder tripViewModel) {
        super();
        // Null arguments throw here, before any field is set.
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(tripViewModel, "tripViewModel");
        this.repository = repository;
        this.tripViewModel = tripViewModel;
    }

    @Override
    public boolean isEnabled() {
        // Asks the repository on each call rather than caching, so the result follows the
        // repository's current state.
        return this.repository.isVerified();
    }

    @Override
    public void updateApplyButton() {
        // The view may already be detached, so updating without one is silently skipped.
        PaymentContract.View2 view = getView();
        if (view != null) {
            view.updateApplyButton();
        }
    }
}
