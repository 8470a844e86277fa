/*
 * Turns server booking events into local trip updates and user notifications. Most public handlers
 * look up the stored trip by book id through dbSource.getTrip and return quietly when it or a
 * required part of the response is missing. Otherwise they may change the trip's status or fields,
 * write through dbSource, and pass a localized message to one of the IntentStore show methods. The
 * calendar helpers add a reminder event when a driver accepts a booking still in status 4, and
 * remove it on trip start or cancel by matching the reminder title. The singleton holds no fields,
 * so all state lives in dbSource and the Book objects it returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.mivitra.barg.R;

import java.util.Arrays;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

public final class BookingEventHandler {
    /**
     * Shared instance; the private constructor below keeps it the only one, and since the class
     * has no fields it carries no state between calls.
     */
    public static final BookingEventHandler instance = new BookingEventHandler();

    private BookingEventHandler() {
    }

    /**
     * Resets a trip in status 4 back to 0, both on the in-memory Book and through
     * setIntValueIfNotSet keyed by book id. Trips in any other status keep their status. The
     * try_dispatch notification is shown for any stored trip, and nothing happens when no trip is
     * stored.
     */
    public final void tryDispatch(StatusOnlyResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Book book = dbSource.getTrip(response.getBookId());
        if (book != null) {
            if (book.getStatus() == 4) {
                book.setStatus(0);
                String bookId = book.getBookId();
                if (bookId == null) {
                    // Intrinsics.throwNpe throws a NullPointerException, so a stored trip without
                    // an id fails here before anything is written.
                    Intrinsics.throwNpe();
                }
                dbSource.setIntValueIfNotSet(bookId, 0);
            }
            String string = context.getString(R.string.try_dispatch);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.try_dispatch)");
            notification.showBookNotification(book, string);
        }
    }

    /**
     * Returns early when there is no info or no stored trip. setAvatarUrl and the calendar removal
     * run before the ticket detail check, so they happen even when no receipt is shown. The
     * receipt then gets pickup, destination, driver name and a paid-by label, and one
     * showReceiptNotification call ends every path that has a ticket.
     */
    public final void cancelBooking(CancelBookingResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        CancelBookingResponse.CancelInfo info = response.getInfo();
        if (info == null) {
            return;
        }
        Book book = dbSource.getTrip(info.getBookId());
        if (book == null) {
            return;
        }
        String bookId = info.getBookId();
        dbSource.setAvatarUrl(bookId);
        // The reminder title is built from this same book id, which is how removeCalendarReminder
        // finds the event.
        removeCalendarReminder(context, bookId);
        Booking ticketDetail = info.getTicketDetail();
        if (ticketDetail == null) {
            return;
        }
        PlaceLocation pickup = book.getPickup();
        if (pickup == null) {
            // A stored trip with no pickup throws here, after the reminder has already been
            // removed.
            Intrinsics.throwNpe();
        }
        String address = pickup.getAddress();
        ticketDetail.setPickup(address);
        PlaceLocation destination = book.getDestination();
        if (destination != null) {
            ticketDetail.setDestination(destination.getAddress());
        }
        if (TextUtils.isEmpty(book.getDriverFirstName())) {
            ticketDetail.setDriverName(book.getDriverFirstName());
        } else {
            Object[] objArr = new Object[]{book.getDriverFirstName(), book.getDriverLastName()};
            // Joins first and last name with one space, for example "Ana" and "Lee" give "Ana
            // Lee"; a null last name would print as "null".
            String format = String.format("%s %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            ticketDetail.setDriverName(format);
        }
        String canceller = info.getCanceller();
        String message;
        if (canceller != null) {
            // Switches on hashCode and then confirms with equals, because different strings can
            // share a hash. For example, "CC" hashes to 67*31+67 = 2144. An unmatched canceller,
            // or one that only collides on the hash, breaks out to the driver-cancel path below.
            switch (canceller.hashCode()) {
                case 2144:
                    if (canceller.equals("CC")) {
                        ticketDetail.setPaidBy("Canceled by CC");
                        // Each known canceller returns right after its receipt, so the fee
                        // handling below applies only to driver cancels. The message is formatted
                        // with the book id and the pickup address.
                        message = context.getString(R.string.booking_canceled_by_cc, bookId, address);
                        Intrinsics.checkExpressionValueIsNotNull(message, "message");
                        notification.showReceiptNotification(ticketDetail, message);
                        return;
                    }
                    break;
                case 946482789:
                    if (canceller.equals("webBooking")) {
                        ticketDetail.setPaidBy("Canceled by Web Booking");
                        message = context.getString(R.string.booking_canceled_by_webbooking, bookId, address);
                        Intrinsics.checkExpressionValueIsNotNull(message, "message");
                        notification.showReceiptNotification(ticketDetail, message);
                        return;
                    }
                    break;
                case -1313911455:
                    if (canceller.equals("timeout")) {
                        ticketDetail.setPaidBy("Canceled by timeout");
                        message = context.getString(R.string.booking_canceled_by_timeout, bookId, address);
                        Intrinsics.checkExpressionValueIsNotNull(message, "message");
                        notification.showReceiptNotification(ticketDetail, message);
                        return;
                    }
                    break;
                case 2024169837:
                    if (canceller.equals("CorpAD")) {
                        ticketDetail.setPaidBy("Canceled by Corporate Admin");
                        message = context.getString(R.string.booking_canceled_by_corpadmin, bookId, address);
                        Intrinsics.checkExpressionValueIsNotNull(message, "message");
                        notification.showReceiptNotification(ticketDetail, message);
                        return;
                    }
                    break;
            }
        }

        // Any other or missing canceller means the driver canceled
        ticketDetail.setPaidBy("Canceled by driver");
        // For a charged cancel, the fee comes from info and both subtotal and fare are set to the
        // total minus that fee. For example, total 12.5 with fee 2.5 gives subtotal 10 and fare
        // 10. The message shows the formatted total. An uncharged cancel uses the plain
        // booking_cancel text.
        if (info.getCharge()) {
            ticketDetail.setTechFee(info.getTechFee());
            ticketDetail.setSubTotal(ticketDetail.getTotal() - ticketDetail.getTechFee());
            ticketDetail.setFare(ticketDetail.getTotal() - ticketDetail.getTechFee());
            String currencyISO = ticketDetail.getCurrencyISO();
            if (currencyISO == null) {
                // A currency ISO code is only required on the charged path, and a missing one
                // throws before any notification is shown.
                Intrinsics.throwNpe();
            }
            Object[] objArr3 = new Object[]{CardMaskFormatter.CurrencyFormatter.format(currencyISO, ticketDetail.getTotal())};
            message = context.getString(R.string.confirm_cancel_book_charge, Arrays.copyOf(objArr3, objArr3.length));
        } else {
            message = context.getString(R.string.booking_cancel);
        }
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        notification.showReceiptNotification(ticketDetail, message);
    }

    /**
     * Marks the trip as stopped on the in-memory Book and records true keyed by book id through
     * putBoolean, then shows the stop_dispatch notification. Its status is not changed.
     */
    public final void stopDispatch(AckResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Book book = dbSource.getTrip(response.getBookId());
        if (book != null) {
            book.setStoppedDispatch(true);
            dbSource.putBoolean(response.getBookId(), true);
            String string = context.getString(R.string.stop_dispatch);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.stop_dispatch)");
            notification.showBookNotification(book, string);
        }
    }

    /**
     * Builds a calendar event for the pickup: the start time is the parsed pickup time in epoch
     * milliseconds, and the title is title_reminder formatted with the book id. It goes into
     * calendar id 1 as busy with zero duration and an alarm. A reminder row prefTimeBefore minutes
     * ahead is then attached to the new event.
     */
    private final void addCalendarReminder(Context context, int prefTimeBefore, Book booking) {
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        String pickUpTime = booking.getPickUpTime();
        if (pickUpTime == null) {
            // A missing pickup time throws here, before any calendar write.
            Intrinsics.throwNpe();
        }
        values.put("dtstart", Long.valueOf(DateUtils.instance.parseDate(pickUpTime).getTime()));
        // This title is the only key removeCalendarReminder matches on, so both must use the same
        // resource and book id.
        values.put("title", context.getString(R.string.title_reminder, new Object[]{booking.getBookId()}));
        values.put("description", booking.getNote());
        PlaceLocation pickup = booking.getPickup();
        if (pickup == null) {
            Intrinsics.throwNpe();
        }
        values.put("eventLocation", pickup.getAddress());
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(timeZone, "timeZone");
        values.put("eventTimezone", timeZone.getID());
        values.put("calendar_id", Integer.valueOf(1));
        // Availability 0 is CalendarContract's busy value.
        values.put("availability", Integer.valueOf(0));
        values.put("duration", "+P0H");
        values.put("hasAlarm", Boolean.valueOf(true));
        // PERMISSION_GRANTED is 0, so any other result returns without inserting anything, even
        // though the values were already built.
        if (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") != 0) {
            return;
        }
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        if (uri != null) {
            try {
                // The event id is the last path segment of the inserted event's URI; the reminder
                // row links to it through event_id.
                long eventId = Long.parseLong(uri.getLastPathSegment());
                ContentValues values2 = new ContentValues();
                values2.put("event_id", Long.valueOf(eventId));
                // Method 1 is CalendarContract's alert reminder method.
                values2.put("method", Integer.valueOf(1));
                values2.put("minutes", Integer.valueOf(prefTimeBefore));
                cr.insert(CalendarContract.Reminders.CONTENT_URI, values2);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Finds calendar events whose title equals title_reminder for this book id and deletes the
     * first match only; any further events with the same title stay. It returns without querying
     * when READ_CALENDAR is not granted, and the cursor is closed whether or not a row matched.
     */
    public final void removeCalendarReminder(Context context, String bookId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        String[] projection = new String[]{"_id"};
        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Events.CONTENT_URI;
        String[] strArr = new String[]{context.getString(R.string.title_reminder, bookId)};
        if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") != 0) {
            return;
        }
        Cursor query = cr.query(uri, projection, "((title = ?))", strArr, null);
        if (query != null) {
            if (query.moveToFirst()) {
                // Builds the event URI by appending the matched _id to the events content URI, so
                // only that one event is deleted.
                context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, query.getLong(query.getColumnIndex("_id"))), null, null);
            }
            query.close();
        }
    }

    /**
     * Only notifies; the stored trip and its status are left as they are.
     */
    public final void timeoutDispatch(PlaceholderResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Book book = dbSource.getTrip(response.getBookId());
        if (book != null) {
            String string = context.getString(R.string.timeout_dispatch);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.timeout_dispatch)");
            notification.showBookNotification(book, string);
        }
    }

    /**
     * Fills a stored trip with the accepting driver's details. The notification text is picked
     * from the status before the update. Fields from drvInfo are copied only when drvInfo is
     * present, and the optional ones only when they are non-empty or non-null. Currency and token
     * come from info. The new status is then set, the trip is saved through addTrip, and the
     * notification is shown.
     */
    public final void driverAccepted(PaymentTokenResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PaymentTokenResponse.PaymentTokenInfo info = response.getInfo();
        if (info == null) {
            return;
        }
        Book book = dbSource.getTrip(info.getBookId());
        if (book == null) {
            return;
        }
        int status = book.getStatus();
        // Reads the old status: 1, 5 or 6 gives another_driver_accepted, and anything else, such
        // as 4, gives driver_accepted. For example, a trip already set to 6 by driverArrived gets
        // the another-driver text.
        String string = (status == 1 || status == 5 || status == 6) ? context.getString(R.string.another_driver_accepted) : context.getString(R.string.driver_accepted);
        DriverInfo drvInfo = info.getDrvInfo();
        if (drvInfo != null) {
            // These ten setters overwrite unconditionally, so a null in drvInfo clears the stored
            // value.
            book.setLiked(drvInfo.getLiked());
            book.setPlateNumber(drvInfo.getPlateNumber());
            book.setDriverFirstName(drvInfo.getFirstName());
            book.setDriverLastName(drvInfo.getLastName());
            book.setDriverAvatar(drvInfo.getAvatar());
            book.setDriverPhone(drvInfo.getPhone());
            // Appends the current time in milliseconds after the query suffix, so the stored
            // avatar URL string differs on each acceptance.
            book.setVehicleAvatar(drvInfo.getVehicleAvatar() + "?&amp;" + System.currentTimeMillis());
            book.setVhcPhone(drvInfo.getVhcPhone());
            book.setVehicleMakeName(drvInfo.getVehicleMakeName());
            book.setVehicleModelName(drvInfo.getVehicleModelName());
            if (!TextUtils.isEmpty(drvInfo.getFleetId())) {
                book.setFleetId(drvInfo.getFleetId());
            }
            if (!TextUtils.isEmpty(drvInfo.getCaseNumber())) {
                book.setCaseNumber(drvInfo.getCaseNumber());
            }
            if (!TextUtils.isEmpty(drvInfo.getUserId())) {
                book.setDriverUserId(drvInfo.getUserId());
            }
            if (!TextUtils.isEmpty(drvInfo.getFleetId())) {
                book.setFleetId(drvInfo.getFleetId());
            }
            if (!TextUtils.isEmpty(drvInfo.getVhcId())) {
                book.setVhcId(drvInfo.getVhcId());
            }
            if (!TextUtils.isEmpty(drvInfo.getCompanyName())) {
                book.setCompanyName(drvInfo.getCompanyName());
            }
            if (drvInfo.getRating() != null) {
                book.setRating(drvInfo.getRating());
            }
            if (drvInfo.getDestinations() != null) {
                book.setDestinations(drvInfo.getDestinations());
            }
        }
        if (!TextUtils.isEmpty(info.getCurrencySymbol())) {
            book.setCurrencySymbol(info.getCurrencySymbol());
        }
        if (!TextUtils.isEmpty(info.getToken())) {
            book.setToken(info.getToken());
        }
        if (!TextUtils.isEmpty(info.getCurrencyISO())) {
            book.setCurrencyISO(info.getCurrencyISO());
        }
        // Runs before setStatus(newStatus), so it tests the pre-acceptance status. paxAppAlert is
        // narrowed to int and used as the reminder's minutes-before value.
        if (book.getStatus() == 4) {
            addCalendarReminder(context, (int) response.getPaxAppAlert(), book);
        }
        String newStatus = info.getStatus();
        if (newStatus == null) {
            // A null new status throws before addTrip, so none of the driver fields copied above
            // are saved.
            Intrinsics.throwNpe();
        }
        book.setStatus(newStatus);
        dbSource.addTrip(book);
        Intrinsics.checkExpressionValueIsNotNull(string, "message");
        notification.showBookNotification(book, string);
    }

    /**
     * Sets status 1 through setIntValueIfNotSet and on the in-memory Book, removes the pickup
     * reminder, and shows the driver_start_trip notification.
     */
    public final void driverStartTrip(ContentOnlyResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Book book = dbSource.getTrip(response.getBookId());
        if (book != null) {
            String string = context.getString(R.string.driver_start_trip);
            dbSource.setIntValueIfNotSet(response.getBookId(), 1);
            book.setStatus(1);
            removeCalendarReminder(context, response.getBookId());
            Intrinsics.checkExpressionValueIsNotNull(string, "message");
            notification.showBookNotification(book, string);
        }
    }

    /**
     * Sets status 6 through setIntValueIfNotSet and on the Book; driverAccepted later treats 6 as
     * a trip someone already accepted.
     */
    public final void driverArrived(NoDataResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Book book = dbSource.getTrip(response.getBookId());
        if (book != null) {
            dbSource.setIntValueIfNotSet(response.getBookId(), 6);
            book.setStatus(6);
            String string = context.getString(R.string.driver_arrived);
            Intrinsics.checkExpressionValueIsNotNull(string, "message");
            notification.showBookNotification(book, string);
        }
    }

    /**
     * Merges the edited booking dt into the stored trip. Pickup and destination are replaced only
     * when they carry a non-null geo, strings only when non-empty, and stoppedDispatch only when
     * non-null, so blank fields in the edit keep the old values. Then the trip is saved and
     * booking_edited_by_cc is shown with the book id.
     */
    public final void editBooking(DtBookingResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        DtBookingResponse.DtBookingInfo info = response.getInfo();
        if (info == null) {
            return;
        }
        Book book = dbSource.getTrip(info.getBookId());
        if (book == null) {
            return;
        }
        Book dt = info.getDt();
        if (dt == null) {
            return;
        }
        PlaceLocation destination = dt.getDestination();
        if ((destination != null ? destination.getGeo() : null) != null) {
            book.setDestination(destination);
        }
        PlaceLocation pickup = dt.getPickup();
        if ((pickup != null ? pickup.getGeo() : null) != null) {
            book.setPickup(pickup);
        }
        if (!TextUtils.isEmpty(dt.getVehicleTypeRequest())) {
            book.setVehicleTypeRequest(dt.getVehicleTypeRequest());
        }
        if (!TextUtils.isEmpty(dt.getNote())) {
            book.setNote(dt.getNote());
        }
        if (!TextUtils.isEmpty(dt.getVehicleType())) {
            book.setVehicleType(dt.getVehicleType());
        }
        if (dt.getStoppedDispatch() != null) {
            book.setStoppedDispatch(dt.getStoppedDispatch());
        }
        if (!TextUtils.isEmpty(dt.getPickUpTime())) {
            book.setPickUpTime(dt.getPickUpTime());
        }
        dbSource.addTrip(book);
        String string = context.getString(R.string.booking_edited_by_cc, new Object[]{info.getBookId()});
        Intrinsics.checkExpressionValueIsNotNull(string, "message");
        notification.showBookNotification(book, string);
    }

    /**
     * Looks up the trip by the ticket's book id, not by info directly. It marks the trip with
     * update status -1 and copies the driver avatar and name onto the payment. The payment is
     * stored through saveProfile, then setAvatarUrl is called. showFeedback is passed through
     * unchanged to showPaymentCompleted.
     */
    public final void completeBooking(PaymentInfoResponse response, UserPrefs dbSource, IntentStore notification, Context context, boolean showFeedback) {
        Integer paymentBy;
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PaymentInfoResponse.PaymentInfo info = response.getInfo();
        if (info == null) {
            return;
        }
        Booking payment = info.getTicket();
        if (payment == null) {
            return;
        }
        String bookId = payment.getBookId();
        if (bookId == null) {
            // A ticket without a book id throws before any lookup or write.
            Intrinsics.throwNpe();
        }
        Book book = dbSource.getTrip(bookId);
        if (book == null) {
            return;
        }
        book.setUpdateStatus(-1);
        payment.setAvatar(book.getDriverAvatar());
        if (TextUtils.isEmpty(book.getDriverFirstName())) {
            payment.setDriverName(book.getDriverFirstName());
        } else {
            Object[] objArr = new Object[]{book.getDriverFirstName(), book.getDriverLastName()};
            String format = String.format("%s %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            payment.setDriverName(format);
        }
        dbSource.saveProfile(payment);
        String bookId2 = payment.getBookId();
        if (bookId2 == null) {
            Intrinsics.throwNpe();
        }
        dbSource.setAvatarUrl(bookId2);
        PaymentInfoResponse.PaymentInfo info2 = response.getInfo();
        if (info2 != null) {
            paymentBy = info2.getPaymentBy();
        } else {
            paymentBy = null;
        }
        String message;
        // paymentBy 0 selects booking_completed_by_cc; null or any other value selects
        // booking_completed.
        if (paymentBy == null || paymentBy.intValue() != 0) {
            message = context.getString(R.string.booking_completed);
        } else {
            message = context.getString(R.string.booking_completed_by_cc);
        }
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        notification.showPaymentCompleted(book, payment, message, showFeedback);
    }

    /**
     * Calls setAvatarUrl for any stored trip, even when the response has no ticket detail. A
     * receipt marked "No show" is shown only when a ticket exists, and its text includes the
     * formatted total when the response says a charge was made.
     */
    public final void noShow(TicketChargeResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Book book = dbSource.getTrip(response.getBookId());
        if (book != null) {
            String string;
            String bookId = book.getBookId();
            if (bookId == null) {
                Intrinsics.throwNpe();
            }
            dbSource.setAvatarUrl(bookId);
            Booking ticketDetail = response.getTicketDetail();
            if (ticketDetail != null) {
                if (response.getCharge()) {
                    Object[] objArr = new Object[]{CardMaskFormatter.CurrencyFormatter.format(ticketDetail.getCurrencyISO(), ticketDetail.getTotal())};
                    string = context.getString(R.string.booking_no_show_charged, Arrays.copyOf(objArr, objArr.length));
                } else {
                    string = context.getString(R.string.booking_no_show);
                }
                ticketDetail.setPaidBy("No show");
                Intrinsics.checkExpressionValueIsNotNull(string, "message");
                notification.showReceiptNotification(ticketDetail, string);
            }
        }
    }

    /**
     * Needs both info and a stored trip.
     */
    public final void bookingIncident(BookIdResponse response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        BookIdResponse.BookIdInfo info = response.getInfo();
        if (info == null) {
            return;
        }
        Book book = dbSource.getTrip(info.getBookId());
        if (book != null) {
            String bookId = book.getBookId();
            if (bookId == null) {
                Intrinsics.throwNpe();
            }
            // An incident ends the local trip and goes through showHomeNotification rather than the
            // booking notification.
            dbSource.setAvatarUrl(bookId);
            String string = context.getString(R.string.booking_incident);
            Intrinsics.checkExpressionValueIsNotNull(string, "message");
            notification.showHomeNotification(book, string);
        }
    }

    /**
     * Needs no trip lookup. new_inbox is formatted with the app name as its only argument, and the
     * incoming Notification is passed through to showInboxNotification as is.
     */
    public final void newInbox(Notification response, UserPrefs dbSource, IntentStore notification, Context context) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(dbSource, "dbSource");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String format = context.getString(R.string.new_inbox);
        Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.string.new_inbox)");
        Object[] objArr = new Object[]{context.getString(R.string.app_name)};
        String message = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
        notification.showInboxNotification(response, message);
    }
}
