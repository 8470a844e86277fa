/*
 * Pairs the notification screen's presenter and view interfaces. The presenter, typed over its
 * view through MvpView, reads, deletes, loads and opens notifications. The view shows a list, a
 * single notification, empty or error states, and progress.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface NotificationContract {

    interface NotificationPresenter extends MvpView<NotificationView> {

        void readNotification(Notification notification);

        void deleteNotifications(ArrayList<String> id);

        void loadNotifications(int from, int to);

        void onNotificationClicked(Notification notification);

        boolean is24HourFormat();
    }

    interface NotificationView extends ViewLifecycle {
        void showNotification(Notification notification);

        void showNotifications(List<Notification> notifications);

        void showEmptyState();

        void showErrorState();

        void showProgress();

        void hideProgress();
    }
}
