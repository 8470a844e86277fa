/*
 * Pairs a view that adds nothing to ViewLifecycle with a presenter offering book lookup, review
 * saving, sharing, search, refresh and a driver-mode flag.
 */
package unnamed;

public interface BookDetailContract {

    interface View2 extends ViewLifecycle {
    }

    interface Presenter extends MvpView<View2> {
        String getAvatarUrl();

        Book loadBook(String bookID);

        void saveReview(String bookId, String reviewReason);

        void openShare(String copy);

        void onBookTapped(String bookId);

        void onSearch(String query);

        boolean isDriverMode();

        void refresh();
    }
}
