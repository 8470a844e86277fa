package unnamed;

/**
 * Contract between the rate detail view and its presenter.
 */
public interface RatingContract {
   public interface RatingView extends BaseView {
   }

   public interface Presenter extends MvpPresenter<RatingContract.RatingView> {
      /**
       * Returns the booking data for the given id.
       */
      Profile loadBook(String bookId);
   }
}
