/*
 * Serves the book detail screen by reading books and the driver-mode flag from the data
 * repository. Each of the four click actions is passed on to a MyBookDetailContract presenter. The
 * constructor throws on any null argument.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailWtfPresenter extends BasePresenter<BookDetailContract2.BookDetailView> implements
    BookDetailContract2.BookDetailPresenter {

  private final MyBookDetailContract.Presenter bookPresenter;
  private final DataRepository repository;
  private final SchedulerProvider schedulerProvider;

  @Inject
  public BookDetailWtfPresenter(DataRepository repository,
      SchedulerProvider schedulerProvider,
      MyBookDetailContract.Presenter bookPresenter) {
    Intrinsics.checkParameterIsNotNull(repository, "repository");
    Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    Intrinsics.checkParameterIsNotNull(bookPresenter, "bookPresenter");
    this.repository = repository;
    this.schedulerProvider = schedulerProvider;
    this.bookPresenter = bookPresenter;
  }

  @Override
  public Book getBookDetail(String bookId) {
    Intrinsics.checkParameterIsNotNull(bookId, "bookId");
    // Returns whatever getTrip returns; the fragment treats a null result as the book being gone
    // and finishes its activity.
    return this.repository.getTrip(bookId);
  }

  @Override
  public boolean canEditDestination() {
    return this.repository.isDriverMode();
  }

  @Override
  public void cancelBook(String fleetId, String bookId) {
    // The cancel button's fleet and book ids go to saveReview on the delegate.
    bookPresenter.saveReview(fleetId, bookId);
  }

  @Override
  public void onAddServicesClicked(String bookId) {
    bookPresenter.openShare(bookId);
  }

  @Override
  public void onDestinationClicked(String bookId) {
    bookPresenter.onBookTapped(bookId);
  }

  @Override
  public void onNoteClicked(String bookId) {
    bookPresenter.onSearch(bookId);
  }
}
