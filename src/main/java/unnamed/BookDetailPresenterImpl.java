/*
 * Presents a booking's detail by reading the Booking already held by the shared receipt presenter,
 * without fetching anything, and hands it to the attached view. The receipt presenter's detail
 * must be set first, or getReceiptDetail throws.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailPresenterImpl
   extends BasePresenter<BookDetailContract3.BookDetailView>
   implements BookDetailContract3.BookDetailPresenter {
   private ReceiptDetailContract.ReceiptDetailPresenter presenter;
   private final BookRepository repository;
   private final SchedulerProvider schedulerProvider;

   @Override
   public void loadReceiptDetail() {
      // Read even when no view is attached, so an unset receipt throws here in every case.
      Booking receipt = this.presenter.getReceiptDetail();
      BookDetailContract3.BookDetailView view = this.getView();
      // getView is null once the view detaches, and the Booking is then dropped.
      if (view != null) {
         view.showReceiptDetail(receipt);
      }

   }

   @Inject
   public BookDetailPresenterImpl(ReceiptDetailContract.ReceiptDetailPresenter presenter,
                                  BookRepository mRepository,
                                  SchedulerProvider mSchedulerProvider) {
      super();
      // Kotlin's parameter checks reject null arguments before any field is assigned.
      Intrinsics.checkParameterIsNotNull(presenter, "presenter");
      Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
      Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
      this.presenter = presenter;
      this.repository = mRepository;
      this.schedulerProvider = mSchedulerProvider;
   }
}
