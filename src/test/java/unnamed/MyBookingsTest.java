/*
 * Runs the my-bookings, booking-detail, cancel and add-services screens under Robolectric against
 * a StandInServer that setUp starts before each test. setUp stores the server url through
 * AppRepository, adds one user, creates MyBookingActivity and reads the presenter's repository by
 * reflection, so the test signs in and books through the same repository the screens read. Helpers
 * make bookings, find the list pages and the detail's bottom sheet, and walk the cancel dialogs.
 * Tests move bookings through server states and poll with await until the views follow. The
 * sign-in in setUp must come before any call to book.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWait.await;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.mivitra.barg.R;
import com.mivitra.mapprovider.map.QUpMap;
import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * My bookings, started directly as the menu starts it, through BaseApplication and
 * AppComponentImpl against the server stand-in; the user signs in and books through the screen's
 * own repository ("register", then "rq"), as the sign-in and home screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {
    /**
     * A new server is started in setUp and stopped in tearDown, so bookings made in one test are
     * not on the next test's server.
     */
    private StandInServer server;
    private Application app;
    private ActivityController<MyBookingActivity> controller;
    /**
     * The presenter's own repository, taken from its private field; booking through it fills the
     * same trip store that the list and detail screens read.
     */
    private DataRepository repository;
    /**
     * Services sent with each booking request; this stays null unless a test assigns it before
     * calling book, as servicesOfABookingOpenFromTheDetail does.
     */
    private JSONArray services;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed to start; every address the app needs is then read back from
        // server.url().
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Runs before buildActivity, so the server url is stored through AppRepository before the
        // screen and its presenter exist.
        new AppRepository(app, new AppSchedulerProvider()).setStringIfNotSet(server.url(), server.url());
        server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
        // Only create() runs here. Tests call start, resume and visible themselves, so bookings
        // can exist on the server before the lists first load.
        controller = Robolectric.buildActivity(MyBookingActivity.class).create();
        // getDeclaredField sees only fields declared on the presenter's runtime class, and looks
        // them up by the name "repository"; renaming that field makes every test fail in setUp
        // with NoSuchFieldException.
        Field field = controller.get().presenter.getClass().getDeclaredField("repository");
        field.setAccessible(true);
        repository = (DataRepository) field.get(controller.get().presenter);
        // Signs in the user added above; book and every later repository call depend on this
        // session.
        TestSignIn.register(repository, TestSignIn.login("VN", "0901234567"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A booking made on the stand-in the way the app requests one ("rq"). */
    private String book(String address) throws Exception {
        // Geo arrays put longitude before latitude, so 106.7009, 10.7769 here is the same point
        // the live-trip test falls back to as latitude 10.7769, longitude 106.7009.
        JSONObject pickup = new JSONObject().put("address", address).put("geo", new JSONArray().put(106.7009).put(10.7769));
        JSONObject request = new JSONObject().put("request", new JSONObject().put("pickup", pickup)
                .put("destination", new JSONObject().put("address", "Airport").put("geo", new JSONArray().put(106.66).put(10.81)))
                .put("pickUpTime", "Now").put("paymentType", 1).put("services", services));
        // A one-element array lets the lambdas record the outcome. It stays null until the quote
        // call either succeeds or fails, and await polls for that change.
        String[] id = new String[1];
        repository.requestQuote(request).subscribe(r -> id[0] = "made", e -> id[0] = "failed " + e);
        await(() -> id[0] != null);
        // On failure the message carries "failed " plus the error, so the assertion shows why the
        // request went wrong.
        assertEquals("made", id[0]);
        // The id is not read from the quote response. It is the last entry in the user's booking
        // list on the server, which works only while new bookings are added at the end.
        return server.bookingsOf(server.userId("VN", "0901234567")).get(server.bookingsOf(server.userId("VN", "0901234567")).size() - 1);
    }

    /**
     * Waits for a child of the BookingSearchFragment in contentFrame that has the requested type
     * and an inflated view. If several children match, the last one in the list wins. The cast to
     * F is unchecked and is backed by the isInstance test.
     */
    private <F extends Fragment> F page(MyBookingActivity activity, Class<F> type) throws InterruptedException {
        BookingSearchFragment search = (BookingSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : search.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return (F) found[0];
    }

    private static String firstRow(ListView list, int id) {
        // Renders row 0 straight from the adapter, so the check does not depend on the ListView
        // having been laid out.
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsShowTheUpcomingAndFinishedBookingsTheServerHolds() throws Exception {
        // Both bookings start as upcoming. The second is then walked through every state up to
        // completed so that it moves into history.
        String upcoming = book("Ben Thanh Market");
        String finished = book("Opera House");
        // Waits until the app has stored the second trip locally before the server moves it on.
        await(() -> repository.getTrip(finished) != null);
        for (String state : new String[] {"accepted", "arrived", "pickedUp", "droppedOff", "completed"})
            server.advanceBooking(finished, state);
        // The lists load only now, after both bookings exist on the server.
        MyBookingActivity activity = controller.start().resume().visible().get();

        BookNowFragment now = page(activity, BookNowFragment.class);
        ListView nowList = now.getView().findViewById(R.id.lvMyBookingNow);
        await(() -> nowList.getAdapter() != null && nowList.getAdapter().getCount() == 1);
        // The now list shows the id with a leading #, while for the history row it is enough that
        // the text contains the id.
        assertEquals("#" + upcoming, firstRow(nowList, R.id.tvBookID));
        assertEquals(View.GONE, now.getView().findViewById(R.id.tvNoBooking).getVisibility());

        BookingHistoryFragment history = page(activity, BookingHistoryFragment.class);
        ListView historyList = history.getView().findViewById(R.id.lvMyBookingNow);
        await(() -> historyList.getAdapter() != null && historyList.getAdapter().getCount() == 1);
        assertTrue(firstRow(historyList, R.id.tvBookID).contains(finished));

        // turned, the history shows again the bookings it had
        ListView restored = page(controller.recreate().get(), BookingHistoryFragment.class).getView().findViewById(R.id.lvMyBookingNow);
        // After recreate, the history row must still hold the finished booking.
        assertTrue(firstRow(restored, R.id.tvBookID).contains(finished));
    }

    @Test
    public void listsShowTheEmptyStateWithoutBookings() throws Exception {
        // No booking is made, so on both pages tvNoBooking must become VISIBLE.
        MyBookingActivity activity = controller.start().resume().visible().get();
        BookNowFragment now = page(activity, BookNowFragment.class);
        await(() -> now.getView().findViewById(R.id.tvNoBooking).getVisibility() == View.VISIBLE);
        BookingHistoryFragment history = page(activity, BookingHistoryFragment.class);
        await(() -> history.getView().findViewById(R.id.tvNoBooking).getVisibility() == View.VISIBLE);
    }

    /** The detail of a booking the app holds (the "nb" push saved it), as the list opens it. */
    private BookDetailFragment detail(String bookId) throws InterruptedException {
        // The detail is opened only by the BookId extra, so it is built after the trip has reached
        // the local store.
        await(() -> repository.getTrip(bookId) != null);
        MyBookDetailActivity activity = Robolectric.buildActivity(MyBookDetailActivity.class,
                new Intent(app, MyBookDetailActivity.class).putExtra("BookId", bookId)).setup().get();
        return (BookDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * The fragment in the bottom sheet changes class as the booking changes state. Callers
     * therefore read it again on every poll instead of keeping a reference.
     */
    private static Fragment sheet(BookDetailFragment detail) {
        return detail.getChildFragmentManager().findFragmentById(R.id.bottom_sheet);
    }

    private static View shown(Fragment sheet, int id) {
        return sheet.getView().findViewById(id);
    }

    @Test
    public void detailFollowsTheStatesTheServerMovesTheBookingThrough() throws Exception {
        String id = book("Ben Thanh Market");
        BookDetailFragment detail = detail(id);
        await(() -> sheet(detail) instanceof BookDetailWtfFragment);
        TextView status = detail.getView().findViewById(R.id.tv_status);
        // A new booking shows the searching_for_driver text, and that text is on screen.
        assertEquals(app.getString(R.string.searching_for_driver), status.getText().toString());
        assertTrue(status.isShown());
        server.advanceBooking(id, "accepted");
        // Once the booking is accepted, the sheet becomes BookDetailConfirmFragment. Its view must
        // exist before btn_cancel is read.
        await(() -> sheet(detail) instanceof BookDetailConfirmFragment && sheet(detail).getView() != null);
        assertEquals(View.VISIBLE, shown(sheet(detail), R.id.btn_cancel).getVisibility());
        assertFalse(status.isShown()); // a driver has it: no more searching
        server.advanceBooking(id, "arrived");
        server.advanceBooking(id, "pickedUp");
        // After arrived and pickedUp, the test waits both for the stored trip's status to equal 2
        // and for the cancel button to be hidden.
        await(() -> repository.getTrip(id).getStatus() == 2 && shown(sheet(detail), R.id.btn_cancel).getVisibility() == View.GONE);
    }

    @Test
    public void noteEditedFromTheDetailReachesTheServerAndTheBooking() throws Exception {
        String id = book("Ben Thanh Market");
        BookDetailFragment detail = detail(id);
        await(() -> sheet(detail) instanceof BookDetailWtfFragment && sheet(detail).getView() != null);
        // Tapping the note opens a dialog whose input field and confirm button carry the ids
        // edtPromoCode and btnApply.
        shown(sheet(detail), R.id.tvNote).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtPromoCode)).setText("Gate 3, blue car");
        dialog.findViewById(R.id.btnApply).performClick();
        // The new note is checked twice: in the locally stored trip and in the server's JSON for
        // the booking.
        await(() -> "Gate 3, blue car".equals(repository.getTrip(id).getNote()));
        assertTrue(server.bookingJson(id).contains("Gate 3, blue car"));
    }

    /** Cancel from the detail: the amount asked first, then CancelActivity sends "cancel". */
    private String cancel(String id, BookDetailFragment detail) throws Exception {
        // Remembered so the wait below can tell the cancel question apart from any dialog shown
        // earlier, such as one from a previous cancel in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        shown(sheet(detail), R.id.btn_cancel).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_mess) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question text is returned, so the caller can compare the free and the charged
        // wording.
        String question = ((TextView) dialog.findViewById(R.id.tv_content_mess)).getText().toString();
        dialog.findViewById(R.id.btnNo).performClick();
        // Tapping btnNo starts the next screen. That screen's intent must carry the same BookId.
        Intent started = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(id, started.getStringExtra("BookId"));
        // Robolectric only records the activity start, so CancelActivity is built by hand from the
        // captured intent.
        CancelActivity cancel = Robolectric.buildActivity(CancelActivity.class, started).setup().get();
        cancel.findViewById(R.id.btnCancelBook).performClick();
        // The wait ends only when the cancel screen and the detail screen are both finishing.
        await(() -> cancel.isFinishing() && detail.getActivity().isFinishing());
        assertEquals("canceled", server.bookingStatus(id));
        // The server marks the booking canceled, and the trip is gone from the local store, so
        // getTrip returns null.
        assertEquals(null, repository.getTrip(id));
        return question;
    }

    @Test
    public void bookingCancelledWithAndWithoutACharge() throws Exception {
        String free = book("Ben Thanh Market");
        BookDetailFragment freeDetail = detail(free);
        await(() -> sheet(freeDetail) instanceof BookDetailWtfFragment && sheet(freeDetail).getView() != null);
        // A booking that is still searching shows the plain confirm_cancel_book question.
        assertEquals(app.getString(R.string.confirm_cancel_book), cancel(free, freeDetail));

        String charged = book("Opera House");
        BookDetailFragment chargedDetail = detail(charged);
        server.advanceBooking(charged, "accepted");
        await(() -> sheet(chargedDetail) instanceof BookDetailConfirmFragment && sheet(chargedDetail).getView() != null);
        String question = cancel(charged, chargedDetail);
        // After acceptance, the question must differ from the plain text and contain at least one
        // digit. The question itself is passed as the assertion message.
        assertTrue(question, !question.equals(app.getString(R.string.confirm_cancel_book)) && question.matches(".*\\d.*"));
    }

    @Test
    public void cancelTheServerRefusesLeavesTheBooking() throws Exception {
        String id = book("Ben Thanh Market");
        // After pickedUp, the server is expected to refuse the cancel and keep the booking
        // engaged.
        for (String state : new String[] {"accepted", "arrived", "pickedUp"}) server.advanceBooking(id, state);
        CancelActivity cancel = Robolectric.buildActivity(CancelActivity.class,
                new Intent(app, CancelActivity.class).putExtra("BookId", id)).setup().get();
        cancel.findViewById(R.id.btnCancelBook).performClick();
        // A refusal brings no state change to await on. Instead the main looper is idled 20 times
        // with 50 ms sleeps, about one second, before the test checks that nothing finished.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(false, cancel.isFinishing());
        assertEquals("engaged", server.bookingStatus(id));
    }

    @Test
    public void servicesOfABookingOpenFromTheDetail() throws Exception {
        // One service with an empty per-currency fee list. It must be assigned before book so that
        // the request carries it.
        services = new JSONArray().put(new JSONObject().put("serviceId", "s1").put("name", "Child seat").put("fee", 5).put("enable", true)
                .put("serviceFeeByCurrencies", new JSONArray()));   // no fee per currency
        String id = book("Ben Thanh Market");
        BookDetailFragment detail = detail(id);
        await(() -> sheet(detail) instanceof BookDetailWtfFragment && sheet(detail).getView() != null);
        shown(sheet(detail), R.id.tvAddServices).performClick();
        Intent started = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(BookUpdateActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing "type" extra fails this check just as a wrong
        // value would.
        assertEquals(1, started.getIntExtra("type", 0));
        BookUpdateActivity update = Robolectric.buildActivity(BookUpdateActivity.class, started).setup().get();
        AddServicesFragment fragment = (AddServicesFragment) update.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ListView list = fragment.getView().findViewById(R.id.lv_add_services);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The service name is shown as the cbService text in row 0.
        assertEquals("Child seat", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.cbService)).getText().toString());
    }

    @Test
    public void destinationRowOpensThePlaceSearchAndTheLiveTripFollowsTheDriver() throws Exception {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        MapInfo[] info = new MapInfo[1];
        // Stores the most recent MapInfo posted on the activity's eventBus. The subscriber stays
        // registered for the rest of the test.
        controller.get().eventBus.register(new Object() {
            @Subscribe
            public void onMapInfo(MapInfo answer) {
                info[0] = answer;
            }
        });
        String id = book("Ben Thanh Market");
        BookDetailFragment detail = detail(id);
        await(() -> info[0] != null && sheet(detail) instanceof BookDetailWtfFragment && sheet(detail).getView() != null);
        // For a new booking the destination is editable, and tapping tvDestination starts
        // LocationActivity.
        assertTrue(info[0].getEditDestination());
        shown(sheet(detail), R.id.tvDestination).performClick();
        assertEquals(LocationActivity.class.getName(), shadowOf(detail.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // once accepted, each position of the driver ("f3") moves the live trip's map with it
        server.advanceBooking(id, "accepted");
        QUpMap map = detail.getView().findViewById(R.id.map);
        double[] sent = new double[2];
        // Each poll places the driver 0.001 degrees past the map's current center, or past
        // 10.7769, 106.7009 while there is no center. The wait passes once the center equals the
        // last point sent, within 1e-9. For example, a center of 10.7769, 106.7009 sends 10.7779,
        // 106.7019. The next poll passes if the map has moved there; otherwise a new point is sent
        // from the current center.
        await(() -> {
            LatLng center = map.getCenter();
            if (center != null && Math.abs(center.latitude - sent[0]) < 1e-9 && Math.abs(center.longitude - sent[1]) < 1e-9) return true;
            sent[0] = (center == null ? 10.7769 : center.latitude) + 0.001;
            sent[1] = (center == null ? 106.7009 : center.longitude) + 0.001;
            server.moveDriver(id, sent[0], sent[1]);
            return false;
        });
    }
}
