package unnamed;

/**
 * Shows the user what the socket events did to a booking, the inbox or a receipt; Notifier is the
 * one the app injects.
 */
public interface IntentStore {

    void showBookNotification(Book book, String msg);

    void showPaymentCompleted(Book book, Booking receipt, String message, boolean fromRequestPayment);

    /**
     * A receipt alone, while showPaymentCompleted gets both the book and its receipt.
     */
    void showReceiptNotification(Booking receipt, String message);

    void showInboxNotification(Notification notification, String msg);

    void showHomeNotification(Book book, String msg);
}
