/*
 * Serves the book detail screen by answering data questions from the repository and forwarding
 * user actions to an injected MyBookDetailContract presenter. Review, share, tap, search and
 * refresh are passed through with their arguments unchanged, so what they do to a view is decided
 * by that presenter.
 */
package unnamed;

import javax.inject.Inject;

public final class BookDetailPresenter extends BasePresenter<BookDetailContract.View2> implements BookDetailContract.Presenter {
    /**
     * Receives every forwarded action; this class adds no checks before the call.
     */
    private final MyBookDetailContract.Presenter bookPresenter;
    private final BookRepository repository;

    private final SchedulerProvider schedulerProvider;

    @Inject
    public BookDetailPresenter(
            BookRepository repository,
            SchedulerProvider schedulerProvider,
            MyBookDetailContract.Presenter bookPresenter) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.bookPresenter = bookPresenter;
    }


    @Override
    public String getAvatarUrl() {
        return repository.getAvatarUrl();
    }

    @Override
    public boolean isDriverMode() {
        return repository.isDriverMode();
    }

    /**
     * Looks the book up through the repository's getTrip, using the same id.
     */
    @Override
    public Book loadBook(String bookID) {
        return repository.getTrip(bookID);
    }

    @Override
    public void saveReview(String bookId, String reviewReason) {
        bookPresenter.saveReview(bookId, reviewReason);
    }

    @Override
    public void openShare(String copy) {
        bookPresenter.openShare(copy);
    }

    @Override
    public void onBookTapped(String bookId) {
        bookPresenter.onBookTapped(bookId);
    }

    @Override
    public void refresh() {
        bookPresenter.refresh();
    }

    @Override
    public void onSearch(String query) {
        bookPresenter.onSearch(query);
    }

}
