/*
 * Builds a passenger device by hand before each test: a Retrofit REST client, a BookingSocket
 * whose IntentStore captures the completed receipt, ApiServiceImpl, and a DataRepository from
 * DataRepositoryFactory. It then signs in, books a ride, and has the server move the booking
 * through accepted, pickedUp and completed, so every test starts with a booking id and the receipt
 * the socket delivered. The tests open the app's own screens on that state: the launcher routing
 * to the rating screen, the rule for low ratings, the fare breakdown, a receipt's meet-driver row
 * and the e-mail dialog. Expected money figures are read from the server's own booking JSON and
 * formatted as dollars, so the screens are compared with what the server billed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWait.await;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivitra.barg.R;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.squareup.otto.Bus;

import java.util.Locale;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * A finished trip: the stand-in completes a booking the passenger's device made, the app
 * keeps its receipt, and the screens of the app (BaseApplication, AppComponentImpl) rate it, show
 * its fare breakdown and e-mail the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedTripTest {
    private StandInServer server;
    private Application app;
    private AppRepository local;
    private DataRepository device;
    private String bookId;
    private Booking receipt;

    /** The passenger's device: registers, books a ride, and gets the stand-in's events until it is completed. */
    @Before
    public void completeATrip() throws Exception {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        local = new AppRepository(app, new AppSchedulerProvider());
        local.setStringIfNotSet(server.url(), server.url());
        local.removeValue("standin"); // the fleet code, kept as the fleet code screen keeps it
        // the fleet's client keys (the REST calls' token), kept as sign-up keeps them (CountryPresenter.signUp)
        local.saveAddress(server.url(), "standin", server.url(), "standin-client", "standin-secret");
        OkHttpClient client = new OkHttpClient();
        // Retrofit and the socket take their address from the same local.getFirstName() value,
        // stored by the calls above.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(local.getFirstName())
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client).build();
        // A one-element array lets the anonymous callback hand the receipt out to setUp.
        Booking[] completed = new Booking[1];
        BookingSocket socket = new BookingSocket(app, local.getFirstName(), new IntentStore() {
            public void showBookNotification(Book book, String msg) { }
            // Only this callback records anything; the await below ends when the completed event
            // arrives here.
            public void showPaymentCompleted(Book book, Booking receipt, String message, boolean fromRequestPayment) {
                completed[0] = receipt;
            }
            public void showReceiptNotification(Booking receipt, String message) { }
            public void showInboxNotification(Notification notification, String msg) { }
            public void showHomeNotification(Book book, String msg) { }
        }, local, new MainThreadBus(new Bus()), client);
        ApiServiceImpl remote = new ApiServiceImpl(retrofit.create(AppApi.class), new Gson(), socket);
        // The factory takes suppliers of the local and remote sources and returns a supplier,
        // hence get().
        device = DataRepositoryFactory.create(() -> local, () -> remote).get();

        server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
        assertFalse(TestSignIn.register(device, TestSignIn.login("VN", "0901234567")).startsWith("code")); // signed in
        // The ride request is nested under "request", and its pickup and destination use the same
        // address-and-geo shape as stored places.
        JSONObject request = new JSONObject()
                .put("pickup", new JSONObject("{\"address\":\"Ben Thanh Market\",\"geo\":[106.698,10.772]}"))
                .put("destination", new JSONObject("{\"address\":\"Landmark 81\",\"geo\":[106.722,10.795]}"))
                .put("paymentType", 1).put("pickUpTime", "Now").put("fleetId", "standin");
        Book booked = device.requestQuote(new JSONObject().put("request", request)).blockingFirst().getBook();
        device.saveTrip(booked); // as the booking screen keeps it (BookingPresenterImpl)
        bookId = booked.getBookId();
        // The booking is moved through its states in order, and only the last one leads to the
        // payment-completed callback.
        server.advanceBooking(bookId, "accepted");
        server.advanceBooking(bookId, "pickedUp");
        server.advanceBooking(bookId, "completed");
        // The event arrives on the socket's thread, so the captured array is polled.
        await(() -> completed[0] != null);
        receipt = completed[0];
        assertEquals(bookId, receipt.getBookId());
    }

    @After
    public void tearDown() {
        // The device repository is closed before the server stops.
        device.close();
        server.stop();
    }

    /** Starts the app from its launcher (which signs the stored passenger in); returns the screen it opens next. */
    private Intent startApp() throws Exception {
        // Location permission is granted up front so the launcher can go on to its next screen.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // what Play services' location-settings check calls back with on a device that has them
        ((LauncherFragment) launcher.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).scheduleAutoCheck(0);
        Intent[] next = new Intent[1];
        // Polls until the launcher has started something; the assignment inside the condition
        // keeps the intent that ended the wait.
        await(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        return next[0];
    }

    private JsonObject serverReceipt() {
        return new JsonParser().parse(server.bookingJson(bookId)).getAsJsonObject().getAsJsonObject("receipt");
    }

    private static String dollars(JsonObject receipt, String figure) {
        // Locale.US fixes the decimal point, so 12.5 becomes "$12.50" whatever the test machine's
        // locale.
        return String.format(Locale.US, "$%.2f", receipt.get(figure).getAsDouble());
    }

    /**
     * Both bars get the same stars, so a test sets one rating for the driver and the vehicle.
     */
    private static void rate(Activity screen, float stars, String comment) {
        ((RatingBar) screen.findViewById(R.id.rtbDriver)).setRating(stars);
        ((RatingBar) screen.findViewById(R.id.rtbVehicle)).setRating(stars);
        ((EditText) screen.findViewById(R.id.edtComment)).setText(comment);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void theLauncherOpensTheUnratedTripAndItsRatingReachesTheServer() throws Exception {
        Intent next = startApp();
        assertEquals(PaymentCompletedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bookId, next.getStringExtra("BookId"));
        Activity screen = Robolectric.buildActivity(PaymentCompletedActivity.class, next).setup().get();
        assertEquals(dollars(serverReceipt(), "total"), ((TextView) screen.findViewById(R.id.tvTotalAmount)).getText().toString());

        rate(screen, 5, "Smooth ride");
        // The rating reaches the server before the screen finishes; both are awaited, in that
        // order.
        await(() -> serverReceipt().get("rating").getAsBoolean());
        await(screen::isFinishing);
        // A rated trip is not offered again.
        assertNull(device.getProfileFor(bookId));
    }

    @Test
    public void aLowRatingWithoutACommentIsNotSent() throws Exception {
        Activity screen = Robolectric.buildActivity(PaymentCompletedActivity.class,
                new Intent(app, PaymentCompletedActivity.class).putExtra("BookId", bookId)).setup().get();
        rate(screen, 3, "");
        // Idling the main looper delivers the toast before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.input_reason_rating), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The sleep gives a request time to reach the server, had one been sent, before the server
        // is checked for no rating.
        Thread.sleep(300);
        assertFalse(serverReceipt().get("rating").getAsBoolean());
    }

    @Test
    public void theFareBreakdownShowsTheTripsFiguresAndHidesFeesThatDoNotApply() {
        Activity screen = Robolectric.buildActivity(RateDetailActivity.class,
                new Intent(app, RateDetailActivity.class).putExtra("BookId", bookId)).setup().get();
        JsonObject receipt = serverReceipt();
        assertEquals(dollars(receipt, "total"), ((TextView) screen.findViewById(R.id.tvTotalValue)).getText().toString());
        assertEquals(dollars(receipt, "subTotal"), ((TextView) screen.findViewById(R.id.tvSubTotalValue)).getText().toString());
        assertEquals(dollars(receipt, "tax"), ((TextView) screen.findViewById(R.id.tvTaxValue)).getText().toString());
        // This trip does carry a tech fee, so its row stays visible while the others below are
        // hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvTitleTechFee).getVisibility());
        // No airport, tip or booking fee on this trip: their rows are gone.
        for (int id : new int[] {R.id.tvTitleAirport, R.id.tvTitleMeetDriver, R.id.tvTitleTollFee, R.id.tvTitleTip, R.id.tvTitleBookingFee}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    @Test
    public void theReceiptShowsAFeeByItsOwnFlag() {
        // The receipt object is rebuilt by setUp for every test, so changing it here affects only
        // this test.
        receipt.setMeetDriverActive(true);   // a meet-driver fee on a trip with no airport surcharge
        receipt.setMeetDriverFee(5);
        Activity screen = Robolectric.buildActivity(ReceiptActivity.class,
                new Intent(app, ReceiptActivity.class).putExtra("model", receipt)).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvTitleMeetDriver).getVisibility());
        // A fee of 5 is shown as "$5.00".
        assertEquals("$5.00", ((TextView) screen.findViewById(R.id.tvMeetDriverValue)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tvTitleAirport).getVisibility());
    }

    @Test
    public void theReceiptIsEmailedAndAnInvalidAddressIsRefused() throws Exception {
        startApp(); // signs the app in, as at every start
        Activity screen = Robolectric.buildActivity(ReceiptActivity.class,
                new Intent(app, ReceiptActivity.class).putExtra("model", receipt)).setup().get();
        // The title shows the booking id with a leading "#".
        assertEquals("#" + bookId, ((TextView) screen.findViewById(R.id.tvBookID)).getText().toString());

        shadowOf(screen).clickMenuItem(R.id.actionEmail);
        // The menu item opens a dialog, found here as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtEmail)).setText("an.example.com");
        Button send = dialog.findViewById(R.id.btnSendEmail);
        assertFalse(send.isEnabled());
        // performClick runs the click listener even on a disabled button, which is how the refusal
        // toast is reached.
        send.performClick();
        assertEquals(app.getString(R.string.invalidate_email), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.edtEmail)).setText("an@example.com");
        assertTrue(send.isEnabled());
        send.performClick();
        String sent = app.getString(R.string.send_receipt_ok, "an@example.com");
        // The receipt is sent through the server, so the success toast, formatted with the
        // address, is polled for.
        await(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }
}
