/*
 * Exercises HomeActivity's BookFragment end to end against a StandInServer: each test sets the
 * pickup by settling the map, sets the destination by delivering a location-search result, waits
 * for the fare, then presses Request and reads back the booking the server stored. setUp has to
 * save the server address, add the user and cards, and sign the repository in before the activity
 * starts, so the screen opens signed in. Helpers poll through TestWait rather than idling once,
 * because answers from the server arrive on other threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mivitra.barg.R;
import com.mivitra.mapprovider.map.QUpMap;
import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The home screen through BaseApplication and AppComponentImpl against the server stand-in: the
 * pickup where the map settles, the destination as the location search answers, the car type and
 * fare, the trip options and payment sheets, the Request button, the booking the server makes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBookingTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets a fresh server with one user and
     * two cards.
     */
    private StandInServer server;
    private Application app;
    /**
     * The id addUser returns; every booking lookup goes through bookingsOf with it.
     */
    private String userId;
    private HomeActivity home;
    /**
     * The fragment in contentFrame, where the pickup, destination, fare and Request button live.
     */
    private BookFragment book;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the home screen's location work does not stop at a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppRepository store = new AppRepository(app, new AppSchedulerProvider());
        // the server and the fleet's client credentials, as the app keeps them (saveAddress)
        store.saveAddress(server.url(), "standin", server.url(), "standin-client", "standin-secret");
        // the fleet code, as the fleet screen keeps it
        store.removeValue("standin");
        // Added before sign-in, so login by country and phone finds this user.
        userId = server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
        // The order of addCard matters: the first card becomes the default that the Payment row
        // shows as ***1111.
        server.addCard(userId, "An Nguyen", "4111111111111111", "12/30"); // the user's cards, the first the default
        server.addCard(userId, "An Nguyen", "5555555555554444", "11/31");
        // Only create() runs here, so the presenter exists but the screen has not started; signing
        // in must happen in this gap.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        // The repository is private in SessionPresenter, so it is read by reflection from the
        // activity's presenter.
        Field field = SessionPresenter.class.getDeclaredField("repository");
        field.setAccessible(true);
        BookRepository repository = (BookRepository) field.get(controller.get().presenter);
        // Signs in with the same country and phone that addUser used.
        TestSignIn.register(repository, TestSignIn.login("VN", "0901234567"));
        home = controller.start().resume().visible().get();
        book = (BookFragment) home.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Server round trips get up to 20 seconds before the wait fails.
        TestWait.await(done, 20000);
    }

    private String text(int id) {
        return ((TextView) book.getView().findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Only the most recent toast is read, so a check on it must come after the action that
        // shows it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The map settles at a point: it becomes the pickup, with its address and the car types there. */
    private void pickUpAt(double lat, double lng) throws InterruptedException {
        QUpMap map = book.getView().findViewById(R.id.map);
        // Moving the camera alone does not fire the fragment's listener, so the next lines call
        // its onStart by hand, as the map would when it settles.
        map.moveCamera(new LatLng(lat, lng), false);
        QUpMapFragment mapFragment = (QUpMapFragment) book.getChildFragmentManager().findFragmentById(R.id.map);
        QUpMapFragment.getListener(mapFragment).onStart();
        // Waits for both the reverse-geocoded address and the car types, since the fare and
        // Request depend on each.
        await(() -> text(R.id.tvAddress).contains("Le Loi, Ben Thanh Ward") && !text(R.id.tv_vehicle).isEmpty());
    }

    /** The location search answers with a place for the destination. */
    private void destination(String address, double lat, double lng) {
        PlaceLocation place = new PlaceLocation(address);
        // The geo array is longitude first: Landmark 81 at 10.7950, 106.7218 is stored as
        // {106.7218, 10.7950}.
        place.setGeo(new double[]{lng, lat});
        // Delivers what the location search would return, with searchType TO so the place is taken
        // as the destination.
        book.onActivityResult(1175, Activity.RESULT_OK, new Intent()
                .putExtra("searchType", LocationActivity.SearchType.TO).putExtra("destination", place));
    }

    /** Request, then OK in each dialog (a ride-sharing trip is confirmed first, then the answer): the started screen. */
    private Intent request() throws InterruptedException {
        book.getView().findViewById(R.id.btnRequest).performClick();
        // A one-element array lets the polling lambda hand back the started intent.
        Intent[] started = new Intent[1];
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Each poll clicks OK in whichever dialog is showing, so a confirmation and then an
            // answer dialog are both accepted on successive polls.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnOK) != null) {
                dialog.findViewById(R.id.btnOK).performClick();
            }
            // Polling ends as soon as home has started any screen, which is whatever Request led
            // to.
            return (started[0] = shadowOf(home).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    private JSONObject requestOfTheBooking() throws Exception {
        // Reads the request the server stored for the user's first booking.
        return new JSONObject(server.bookingJson(server.bookingsOf(userId).get(0))).getJSONObject("booking").getJSONObject("request");
    }

    @Test
    public void bookARideNowOpensTheBookingTheServerMade() throws Exception {
        pickUpAt(10.7725, 106.6980);
        // The support panel is visible once a pickup is set.
        assertEquals(View.VISIBLE, book.getView().findViewById(R.id.cst_support).getVisibility());

        destination("Landmark 81", 10.7950, 106.7218);
        await(() -> text(R.id.tvMoney).startsWith("$"));
        // The confirm panel appears only once the fare has arrived.
        assertEquals(View.VISIBLE, book.getView().findViewById(R.id.cst_confirm).getVisibility());

        Intent detail = request();
        assertEquals(MyBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        String bookId = detail.getStringExtra("BookId");
        // The detail screen is opened with the id of the booking the server made.
        assertEquals(server.bookingsOf(userId).get(0), bookId);
        JSONObject booking = new JSONObject(server.bookingJson(bookId)).getJSONObject("booking");
        assertEquals("Now", booking.getJSONObject("time").getString("pickUpTime"));
        assertEquals("Landmark 81", booking.getJSONObject("request").getJSONObject("destination").getString("address"));

        // BookingPresenterImpl keeps its repository private, so it is read by reflection to see
        // trips as the app stores them.
        Field field = BookingPresenterImpl.class.getDeclaredField("repository");
        field.setAccessible(true);
        DataRepository repository = (DataRepository) field.get(book.presenter);
        await(() -> repository.getTrip(bookId) != null); // stored once, from the server's "nb" push
        server.advanceBooking(bookId, "accepted");
        // The server's accepted state is stored as Book.CONFIRM.
        await(() -> repository.getTrip(bookId).getStatus() == Book.CONFIRM);
    }

    @Test
    public void bookForLaterSendsItsTimeAndOpensTheBookings() throws Exception {
        pickUpAt(10.7725, 106.6980);
        destination("Landmark 81", 10.7950, 106.7218);
        await(() -> text(R.id.tvMoney).startsWith("$"));
        // Tomorrow's date, so the pick counts as a scheduled time rather than now.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 1);
        book.getView().findViewById(R.id.tv_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(
                later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.btnYes).performClick();
        // Date.getDate is the day of the month, so the scheduled time must carry the picked day.
        assertEquals(later.get(Calendar.DAY_OF_MONTH), book.presenter.getState().getScheduledTime().getDate());

        Intent bookings = request();
        // A scheduled booking opens the bookings list, not the booking's detail screen.
        assertEquals(MyBookingActivity.class.getName(), bookings.getComponent().getClassName());
        JSONObject booking = new JSONObject(server.bookingJson(server.bookingsOf(userId).get(0))).getJSONObject("booking");
        assertTrue(booking.getBoolean("reservation"));
        assertNotEquals("Now", booking.getJSONObject("time").getString("pickUpTime"));
    }

    @Test
    public void aPickupEqualToTheDestinationIsRefused() throws Exception {
        pickUpAt(10.7725, 106.6980);
        PlaceLocation pickup = book.presenter.getState().getOriginPlace();
        // A destination at exactly the pickup's coordinates.
        destination("Ben Thanh Market", pickup.getLatLng().latitude, pickup.getLatLng().longitude);
        await(() -> app.getString(R.string.error_pickup_same_destination).equals(toast()));
        assertEquals(View.GONE, book.getView().findViewById(R.id.cst_confirm).getVisibility());
        // The refusal happens in the app: no booking ever reaches the server.
        assertTrue(server.bookingsOf(userId).isEmpty());
    }

    @Test
    public void theMenuOpensItsScreens() throws Exception {
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        View sheet = home.findViewById(R.id.menuFrame);
        // The menu sheet opens expanded only after its animation settles, hence the wait.
        await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        MenuFragment menu = (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.menuFrame);
        await(() -> ((TextView) menu.getView().findViewById(R.id.tvName)).getText().toString().contains("An"));

        GridView grid = menu.getView().findViewById(R.id.grMenu);
        // Listed in grid order: position i must open screens[i].
        Class<?>[] screens = {CardActivity.class, MyBookingActivity.class, PromoActivity.class, ReferActivity.class,
                NotificationActivity.class, AboutActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Passes position and id both as i, as a click on that grid cell would.
            menu.onItemClick(grid, grid, i, i);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        menu.getView().findViewById(R.id.imvAvatar).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the profile also collapses the sheet.
        await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** The fragment a sheet of the home screen shows. */
    private <F extends Fragment> F sheet(Class<F> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        // The sheet and its inner fragment are added asynchronously, so this polls until the
        // fragment in frame_content has the requested type and a view.
        await(() -> {
            for (Fragment f : book.getChildFragmentManager().getFragments()) {
                if (f instanceof ContentBottomSheetDialog && f.getView() != null) {
                    found[0] = f.getChildFragmentManager().findFragmentById(R.id.frame_content);
                }
            }
            return type.isInstance(found[0]) && found[0].getView() != null;
        });
        return type.cast(found[0]);
    }

    /** A row of the options sheet opens its OptionActivity page; choose acts on the page's view; back with its result. */
    private void option(OptionFragment options, int row, Consumer<View> choose) throws InterruptedException {
        // Rows may appear only after the sheet has loaded, so the click waits until the row is
        // visible.
        await(() -> options.getView().findViewById(row).getVisibility() == View.VISIBLE);
        options.getView().findViewById(row).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        OptionActivity page = Robolectric.buildActivity(OptionActivity.class, intent).setup().get();
        // Idling lets the page add its fragment, so contentFrame has a view for choose to act on.
        shadowOf(Looper.getMainLooper()).idle();
        choose.accept(page.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView());
        page.finish();
        // Hands the page's result code back to home with no data, as if the page had returned to
        // it.
        shadowOf(home).receiveResult(intent, shadowOf(page).getResultCode(), null);
    }

    @Test
    public void theTripOptionsRowsOpenTheirPagesAndTheChoicesGoWithTheRequest() throws Exception {
        pickUpAt(10.7725, 106.6980);
        destination("Tan Son Nhat International Airport", 10.8185, 106.6588);
        await(() -> text(R.id.tvMoney).startsWith("$"));

        book.getView().findViewById(R.id.tv_option).performClick();
        OptionFragment options = sheet(OptionFragment.class);
        // Checking the round-trip box is what makes typeRate equal ROUND_TRIP's ordinal below.
        option(options, R.id.rate_type, page -> page.findViewById(R.id.cb_round_tip).performClick());
        option(options, R.id.flight_info, page -> ((TextView) page.findViewById(R.id.edt_flight_number)).setText("VN 215"));
        option(options, R.id.tv_add_service,
                page -> ((ListView) page.findViewById(R.id.lv_add_services)).getChildAt(0).findViewById(R.id.cbService).performClick());
        ((TextView) options.getView().findViewById(R.id.edt_notes)).setText("Gate 3, blue door");
        // The choices are only applied to the request once Confirm is pressed.
        options.getView().findViewById(R.id.btn_confirm).performClick();

        request();
        JSONObject request = requestOfTheBooking();
        assertEquals(Book.RateType.ROUND_TRIP.ordinal(), request.getInt("typeRate"));
        assertEquals("VN 215", request.getJSONObject("moreInfo").getJSONObject("flightInfo").getString("flightNumber"));
        assertTrue(request.getJSONArray("services").getJSONObject(0).getBoolean("enable"));
        assertEquals("Gate 3, blue door", request.getString("note"));
    }

    /** Opens the payment sheet from the Payment row, picks the row whose text ends with row, applies it: the Payment row shows shown. */
    private void pay(String row, String shown) throws InterruptedException {
        book.getView().findViewById(R.id.tvPayment).performClick();
        PaymentFragment payment = sheet(PaymentFragment.class);
        ListView rows = payment.getView().findViewById(R.id.lvCards);
        // Three rows: the two cards added in setUp and cash.
        await(() -> rows.getChildCount() == 3); // the two cards and cash
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            // A row matches on either its holder or its number text, so a card is matched by its
            // last digits and the cash row by its label.
            if (((TextView) child.findViewById(R.id.tvCardHolder)).getText().toString().endsWith(row)
                    || ((TextView) child.findViewById(R.id.tvCardNumber)).getText().toString().endsWith(row)) {
                rows.performItemClick(child, i, i);
            }
        }
        payment.getView().findViewById(R.id.btn_apply).performClick();
        // Waits until the Payment row shows the applied choice.
        await(() -> text(R.id.tvPayment).equals(shown));
    }

    @Test
    public void thePaymentChosenInTheSheetGoesWithTheRequest() throws Exception {
        pickUpAt(10.7725, 106.6980);
        destination("Landmark 81", 10.7950, 106.7218);
        await(() -> text(R.id.tvMoney).startsWith("$"));
        assertEquals("***1111", text(R.id.tvPayment)); // the default card

        // Cash is chosen first and the second card after it, so only the last choice is sent with
        // the request.
        pay(app.getString(R.string.cash), app.getString(R.string.cash));
        pay("4444", "***4444");

        request();
        JSONObject booking = new JSONObject(server.bookingJson(server.bookingsOf(userId).get(0))).getJSONObject("booking");
        // With a card chosen, the request's paymentType is Book.PERSONAL.
        assertEquals(Book.PERSONAL, booking.getJSONObject("request").getInt("paymentType"));
        // The booking keeps only a masked card number, ending with the chosen card's last four
        // digits.
        assertEquals("XXXXXXXXXXXX4444", booking.getJSONObject("psgInfo").getJSONObject("creditInfo").getString("cardMask"));
    }
}
