/*
 * Pairs a book detail presenter, which looks a book up by id, reports whether the destination is
 * editable and takes four click actions, with a view that adds nothing to its lifecycle.
 */
package unnamed;

public interface BookDetailContract2 {

  interface BookDetailPresenter extends MvpView<BookDetailView> {

    Book getBookDetail(String bookId);

    boolean canEditDestination();

    void cancelBook(String fleetId, String bookId);

    void onAddServicesClicked(String bookId);

    void onDestinationClicked(String bookId);

    void onNoteClicked(String bookId);
  }

  interface BookDetailView extends ViewLifecycle {
  }
}
