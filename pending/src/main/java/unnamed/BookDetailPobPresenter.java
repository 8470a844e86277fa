package unnamed;

import javax.inject.Inject;

/**
 * Presenter for the pob detail screen; it only holds the repository and scheduler provider given
 * to it.
 */
public final class BookDetailPobPresenter extends BasePresenter<BookDetailPobContract.View> implements
    BookDetailPobContract.Presenter {

  private final DataRepository repository;
  private final SchedulerProvider schedulerProvider;

  @Inject public BookDetailPobPresenter(DataRepository mRepository,
      SchedulerProvider mSchedulerProvider) {
    // Both arguments are checked before either field is assigned.
    bik.b(mRepository, "mRepository");
    bik.b(mSchedulerProvider, "mSchedulerProvider");
    this.repository = mRepository;
    this.schedulerProvider = mSchedulerProvider;
  }
}
