/*
 * Presenter for the summary screen that holds only the BookingStateHolder it was built with and
 * hands it out through getTripViewModel.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryPresenter extends BasePresenter<SummaryContract.View2> implements SummaryContract.Presenter {
    private final BookingStateHolder tripViewModel;

    @Inject
    public SummaryPresenter(BookingStateHolder tripViewModel) {
        super();
        // A null holder throws here, before the field is set.
        Intrinsics.checkParameterIsNotNull(tripViewModel, "tripViewModel");
        this.tripViewModel = tripViewModel;
    }

    @Override
    public BookingStateHolder getTripViewModel() {
        return tripViewModel;
    }
}
