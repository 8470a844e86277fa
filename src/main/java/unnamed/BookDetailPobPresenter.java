/*
 * Holds the data repository and scheduler provider for the Pob screen presenter; construction is
 * its only behavior.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailPobPresenter extends BasePresenter<BookDetailPobContract.View> implements
    BookDetailPobContract.Presenter {

  private final DataRepository repository;
  private final SchedulerProvider schedulerProvider;

  @Inject public BookDetailPobPresenter(DataRepository mRepository,
      SchedulerProvider mSchedulerProvider) {
    // A null argument throws here, before either field is set.
    Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
    Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
    this.repository = mRepository;
    this.schedulerProvider = mSchedulerProvider;
  }
}
