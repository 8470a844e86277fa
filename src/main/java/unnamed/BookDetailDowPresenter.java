package unnamed;

import javax.inject.Inject;

/**
 * Presenter for the Dow screen that keeps the injected book repository and scheduler provider and
 * declares no methods beyond those of BasePresenter.
 */
public final class BookDetailDowPresenter extends BasePresenter<BookDetailDowContract.View2>
        implements BookDetailDowContract.Presenter {
    private final BookRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public BookDetailDowPresenter(
            BookRepository mRepository,
            SchedulerProvider mSchedulerProvider) {
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
    }
}
