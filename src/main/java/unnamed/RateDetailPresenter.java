/*
 * Looks up a booking for the rating view by passing the id straight to
 * BookRepository.getProfileFor and returning its result synchronously to the caller.
 */
package unnamed;

import javax.inject.Inject;

public final class RateDetailPresenter extends BasePresenter<RatingContract.RatingView> implements RatingContract.Presenter {

    private final BookRepository mRepository;
    private final SchedulerProvider mSchedulerProvider;


    @Inject
    public RateDetailPresenter(BookRepository mRepository, SchedulerProvider mSchedulerProvider) {
        super();
        this.mRepository = mRepository;
        this.mSchedulerProvider = mSchedulerProvider;
    }


    @Override
    public Booking loadBook(String bookId) {
        return mRepository.getProfileFor(bookId);
    }
}
