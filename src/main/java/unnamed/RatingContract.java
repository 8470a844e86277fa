/*
 * Pairs a rating view with a presenter that can load a Booking by id.
 */
package unnamed;

public interface RatingContract {
   public interface RatingView extends ViewLifecycle {
   }

   public interface Presenter extends MvpView<RatingContract.RatingView> {
      Booking loadBook(String bookId);
   }
}
