/*
 * Defines the two sides of the book detail screen. View2 lists the display callbacks the screen
 * offers, from showing book parts and messages to empty and warning states. Presenter lists the
 * actions and queries the screen sends back, keyed mostly by book id strings. Presenter extends
 * MvpView parameterised with View2, which ties each presenter to that view type.
 */
package unnamed;

import android.content.Intent;

public interface MyBookDetailContract {
    public interface View2 extends ViewLifecycle {

        void showBook(MapFocusRequest bookView);
        void showItem(PlaceLocation item, int index);
        void showAuthor(NoteResponse authorView);
        void showRating(PriceInfo rating);
        void showTitle(String title);
        void showSubtitle(String subtitle);
        void showCover(MapInfo cover);
        void showShareDialog(DirectionsResult shareDialog);
        void showMessage(String message);
        /**
         * This is the only query declared on View2; every other method declared here is a one-way
         * display command.
         */
        boolean isLoading();
        void showEmptyState();
        void showWarning(String warning);
        void dismiss2();
    }

    interface Presenter extends MvpView<View2> {

        boolean isFavorite();
        void handleIntent(Intent intent, boolean fromCreate, String title);
        void openSeries(String bookId);
        void openAuthor(String format);
        void updateNote(String viewTag, String bookId);
        void openShare(String bookId);
        String getCoverUrl();
        void onBookTapped(String bookId);
        String getBookId();
        String getTitle();
        boolean isDownloaded();
        boolean canDownload();
        boolean isReading();
        void removeTag(String authorView);
        void refresh();
        String getAuthor();
        void onSearch(String authorView);
        void saveReview(String itemId, String view);
        Book loadBook(String cId);
        void addTags(String cId, String[] array);
        void reportBookWithCode(String view, String itemId, int authorView);
        void openChapter(String chapterId);
    }
}
