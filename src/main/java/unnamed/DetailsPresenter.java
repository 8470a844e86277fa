/*
 * Presenter for the details screen that holds the repository, scheduler provider and
 * BookingStateHolder it is constructed with. Of these, only the booking state holder is exposed,
 * through getTripViewModel.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsPresenter extends BasePresenter<DetailsContract.View2> implements DetailsContract.Presenter {
    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;
    private final BookingStateHolder tripViewModel;

    @Inject
    public DetailsPresenter(DataRepository mRepository, SchedulerProvider mSchedulerProvider, BookingStateHolder tripViewModel) {
        super();
        // Each argument is checked for null before any field is assigned, so a null throws from
        // the constructor.
        Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        Intrinsics.checkParameterIsNotNull(tripViewModel, "tripViewModel");
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
        this.tripViewModel = tripViewModel;
    }

    @Override
    public BookingStateHolder getTripViewModel() {
        return this.tripViewModel;
    }
}
