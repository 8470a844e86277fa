package unnamed;

/**
 * Contract for booking history: the presenter fetches one batch by start offset and user id, and
 * the view receives the raw batch.
 */
public interface BookingHistoryContract {

    interface BookingHistoryPresenter extends MvpView<BookingHistoryView> {

        boolean isDriverMode();

        void fetchBookingHistory(int start, int userId);
    }


    interface BookingHistoryView extends ViewLifecycle {
        void showHistory(BatchResponse response);
    }
}
