/*
 * Presenter for the BookDetailDropped view, built by Dagger from a data repository and a scheduler
 * provider, which it checks for null and keeps; it declares no methods of its own.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailDroppedPresenter extends BasePresenter<BookDetailDroppedContract.View2> implements
        BookDetailDroppedContract.Presenter {

  private final DataRepository repository;
  private final SchedulerProvider schedulerProvider;

  @Inject public BookDetailDroppedPresenter(DataRepository mRepository,
      SchedulerProvider mSchedulerProvider) {
    Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
    Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
    this.repository = mRepository;
    this.schedulerProvider = mSchedulerProvider;
  }
}
