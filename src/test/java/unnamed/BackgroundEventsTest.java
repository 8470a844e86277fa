package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWait.await;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The socket's trip events while the app runs, through the app's own component (the
 * repository QUpService is injected with), BookingSocket, BookingEventHandler and Notifier.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundEventsTest {
    private StandInServer server;
    private Application app;
    private DataRepository device;
    private JSONObject login;

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the system pick a free port for each test.
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        AppRepository local = new AppRepository(app, new AppSchedulerProvider());
        local.setStringIfNotSet(server.url(), server.url());
        local.removeValue("standin"); // the fleet code, as the fleet code screen keeps it
        QUpService service = Robolectric.buildService(QUpService.class).create().get();
        device = service.repository;
        // The user has to exist on the server before the login below is built and registered.
        server.addUser("standin", "US", "2025550123", "Ann", "Lee", "ann@example.com");
        login = TestSignIn.login("US", "2025550123");
        assertFalse(TestSignIn.register(device, login).startsWith("code")); // signed in: the server's revision
    }

    @After
    public void tearDown() {
        device.close();
        server.stop();
    }

    private String book() throws Exception {
        JSONObject request = new JSONObject()
                .put("pickup", new JSONObject("{\"address\":\"Ben Thanh Market\",\"geo\":[106.698,10.772]}"))
                .put("destination", new JSONObject("{\"address\":\"Landmark 81\",\"geo\":[106.722,10.795]}"))
                .put("paymentType", 1).put("pickUpTime", "Now").put("fleetId", "standin");
        // blockingFirst waits for the first quote answer and throws if the stream completes empty.
        String bookId = device.requestQuote(new JSONObject().put("request", request)).blockingFirst().getBook().getBookId();
        await(() -> device.getTrip(bookId) != null); // kept from the server's "nb" push
        return bookId;
    }

    @Test
    public void eachTripEventUpdatesTheStoredBookingAndNotifies() throws Exception {
        String bookId = book();
        int status = device.getTrip(bookId).getStatus();
        // The states are applied in this order, and each one must change the stored status.
        for (String state : new String[] {"accepted", "arrived", "pickedUp", "droppedOff"}) {
            // A copy for the lambda, which needs an effectively final value while status is
            // reassigned.
            int before = status;
            server.advanceBooking(bookId, state);
            await(() -> device.getTrip(bookId).getStatus() != before);
            status = device.getTrip(bookId).getStatus();
            await(() -> opens(MyBookDetailActivity.class));
            // Clears the notifications so an older one cannot satisfy the next state's check.
            cancelAll();
        }
        // Sent after the loop because completion opens a different screen from the other states.
        server.advanceBooking(bookId, "completed");
        await(() -> opens(PaymentCompletedActivity.class)); // the app is not in front: a notification
        assertTrue(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("channel_01") != null); // made by the Notifier, else not shown
    }

    @Test
    public void signedInOnAnotherDeviceSignsOutHere() throws Exception {
        // Signing in stored a vehicle; its absence would make the sign-out check below
        // meaningless.
        assertTrue(device.getVehicle() != null);
        Socket other = IO.socket(server.url());
        // Registers the same login from a second socket once it connects.
        other.on(Socket.EVENT_CONNECT, args -> other.emit("register", login));
        other.connect();
        try {
            await(() -> !device.isConnected());
            assertFalse(app.getDatabasePath("QUp.db").exists()); // the local user and trips cleared
        } finally {
            // Closed even when the wait fails, so the second socket does not outlive the test.
            other.close();
        }
    }

    @Test
    public void aLostConnectionComesBackSignedIn() throws Exception {
        String bookId = book();
        // The restart drops the connection; the app must notice the drop and then reconnect.
        server.restart();
        await(() -> !device.isConnected());
        await(device::isConnected); // reconnected and registered again with the stored user
        // Read only after the reconnect, so the status change is measured from the state the app
        // holds now.
        int before = device.getTrip(bookId).getStatus();
        server.advanceBooking(bookId, "accepted");
        // the push, or the list the app asks for as it registers again: both reach only a registered connection
        await(() -> device.getTrip(bookId) != null && device.getTrip(bookId).getStatus() != before);
    }

    /** The newest notification opens that screen. */
    private boolean opens(Class<?> screen) {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest notification is the last in the list; with none, the check is false.
        return !all.isEmpty() && screen.getName().equals(
                shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private void cancelAll() {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

}
