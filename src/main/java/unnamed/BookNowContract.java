/*
 * Defines the current-bookings contract: the presenter offers setting lookups, paged fetching and
 * a cache reset, and the view receives each batch of bookings.
 */
package unnamed;

import java.util.List;

public interface BookNowContract {

    interface BookNowPresenter extends MvpView<BookNowView> {

        boolean isNotificationsEnabled();

        boolean isDriverMode();

        String getWaitingForProcessLabel();

        void fetchBookings(int skip, int limit);

        void resetCache();
    }


    interface BookNowView extends ViewLifecycle {
        void showBooks(List<Book> books);
    }
}
