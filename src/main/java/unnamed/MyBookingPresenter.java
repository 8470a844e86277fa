package unnamed;

import javax.inject.Inject;

/**
 * Presenter bound to BookingListPresenter. It only holds the repository and schedulers passed in at
 * construction.
 */
public final class MyBookingPresenter extends BasePresenter<BookingListView> implements BookingListPresenter {
    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public MyBookingPresenter(DataRepository mRepository, SchedulerProvider mSchedulerProvider) {
        repository = mRepository;
        schedulerProvider = mSchedulerProvider;
    }
}
