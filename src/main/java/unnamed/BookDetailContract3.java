/*
 * Pairs the book detail presenter, which loads a receipt, with the view that is handed that
 * Booking to display.
 */
package unnamed;

public interface BookDetailContract3 {

   public interface BookDetailPresenter extends MvpView<BookDetailContract3.BookDetailView> {

      void loadReceiptDetail();
   }

   public interface BookDetailView extends ViewLifecycle {

      void showReceiptDetail(Booking receipt);
   }
}
