/*
 * Drives the place search screen end to end against a server started in setUp, with the user
 * signed in first. Each test opens LocationActivity, finds the list of the relevant tab page among
 * the child fragments of the contentFrame fragment, and picks a row. It then reads the RESULT_OK
 * intent the activity finishes with. The first test also passes that result back to the home
 * screen and checks the booking state. Every asynchronous step is awaited through one helper with
 * a 20 second limit, and the last test stops the server mid-test to reach the error path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.mivitra.barg.R;
import com.mivitra.mapprovider.map.QUpMap;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The place search (LocationActivity and its pages) through BaseApplication and AppComponentImpl
 * against the server stand-in: the map provider's autocomplete and place details, the recent
 * places, the place going back to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {
    private StandInServer server;
    private Application app;
    /**
     * Repository taken from a LocationActivity's presenter in setUp; the user is signed in through
     * it, and one test records recent places through it.
     */
    private BookRepository repository;

    @Before
    public void setUp() throws Exception {
        // Started before anything reads its URL; it is stopped in tearDown unless a test has
        // already stopped it.
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppRepository store = new AppRepository(app, new AppSchedulerProvider());
        store.setStringIfNotSet(server.url(), server.url());
        store.removeValue("standin");
        server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
        // A LocationActivity is created only to reach the repository its presenter was given, so
        // the sign-in goes through the same object graph the screens use before any screen under
        // test opens.
        repository = Robolectric.buildActivity(LocationActivity.class).create().get().presenter.getRepository();
        TestSignIn.register(repository, TestSignIn.login("VN", "0901234567"));
    }

    @After
    public void tearDown() {
        // The null check is there because theServerUnreachableShowsItsMessage stops the server
        // itself and clears this field.
        if (server != null) server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Every wait in this class shares this 20000 millisecond limit.
        TestWait.await(done, 20000);
    }

    /** The search for a destination, near a pickup at Ben Thanh Market, as the home screen opens it. */
    private LocationActivity open(Intent intent) throws InterruptedException {
        // A null intent is replaced by the one the home screen sends for a destination search:
        // searchType TO and a RouteInfo carrying a parsed pickup. The pickup's geo is written
        // longitude first (106.6980, 10.7725), the same point as the LatLng(10.7725, 106.6980) in
        // the first test.
        if (intent == null) {
            PlaceLocation pickup = new Gson().fromJson("{\"address\":\"Ben Thanh Market\",\"geo\":[106.6980,10.7725]}", PlaceLocation.class);
            intent = new Intent(app, LocationActivity.class).putExtra("searchType", LocationActivity.SearchType.TO)
                    .putExtra("searchCase", new RouteInfo(false, true, pickup, null));
        }
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        // Tab pages are child fragments whose views may not exist when setup() returns, so the
        // helper waits until the map page's list is there.
        await(() -> page(location) != null);
        return location;
    }

    /** The list of the map page (PlacesSearchFragment): predictions, or the recent places. */
    private static ListView page(LocationActivity location) {
        // The contentFrame fragment hosts the tabs; its child fragments are scanned, and null is
        // returned until a PlacesSearchFragment with a created view exists.
        Fragment tabs = location.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof PlacesSearchFragment && page.getView() != null) return page.getView().findViewById(R.id.lvLocation);
        }
        return null;
    }

    private static ListView predictions(LocationActivity location, String text) throws InterruptedException {
        ((EditText) location.findViewById(R.id.etSearch)).setText(text);
        // The wait ends once the list's adapter is a PlaceAdapter, even an empty one, which is
        // what lets the nothing-found test read a count of zero.
        await(() -> page(location).getAdapter() instanceof PlaceAdapter);
        return page(location);
    }

    private static Intent choose(LocationActivity location, ListView list, int row) throws InterruptedException {
        // The row view is built through the adapter and clicked with row as both position and id.
        // Choosing finishes the activity, and the result is read only after that.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        await(location::isFinishing);
        // Any result code other than RESULT_OK fails here, before the result intent is returned.
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        return shadowOf(location).getResultIntent();
    }

    @Test
    public void aPlaceSearchedByTextBecomesTheHomeScreensDestination() throws Exception {
        // The home screen is built first so its destination tap is recorded as a start-for-result,
        // whose intent then opens the search.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookFragment book = (BookFragment) home.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ((QUpMap) book.getView().findViewById(R.id.map)).moveCamera(new LatLng(10.7725, 106.6980), false);
        QUpMapFragment.getListener((QUpMapFragment) book.getChildFragmentManager().findFragmentById(R.id.map)).onStart();
        await(() -> ((TextView) book.getView().findViewById(R.id.tvAddress)).getText().toString().contains("Le Loi, Ben Thanh Ward"));

        book.getView().findViewById(R.id.tvDestination).performClick();
        // Robolectric records the requested activity instead of starting it, so the search is
        // opened by hand with that same intent.
        ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LocationActivity.SearchType.TO, search.intent.getSerializableExtra("searchType"));
        LocationActivity location = open(search.intent);
        ListView list = predictions(location, "Landmark 81");
        assertTrue(String.valueOf(list.getAdapter().getItem(0)), list.getAdapter().getCount() > 0);
        Intent result = choose(location, list, 0);

        // The chosen place is handed back to the home activity as the answer to its original
        // request, which is how it reaches the booking presenter.
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK, result);
        // The confirm panel becoming visible marks the destination as applied; only then is the
        // presenter's state checked.
        await(() -> book.getView().findViewById(R.id.cst_confirm).getVisibility() == View.VISIBLE);
        assertTrue(book.presenter.getState().getDestinationPlace().getAddress().startsWith("Landmark 81"));
    }

    @Test
    public void aPlaceFoundOnTheServersTabIsChosen() throws Exception {
        LocationActivity location = open(null);
        TabLayout tabs = location.findViewById(R.id.tabLocation);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Index 1 selects the second tab, whose page is a Place3rdFragment instead of the map
        // page.
        tabs.getTabAt(1).select();
        ((EditText) location.findViewById(R.id.etSearch)).setText("Landmark");
        // A one-element array lets the lambda keep the list it finds. Each poll rescans the
        // fragments because the selected tab's view may be created only after later looper passes.
        ListView[] list = new ListView[1];
        await(() -> {
            for (Fragment page : location.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getChildFragmentManager().getFragments())
                if (page instanceof Place3rdFragment && page.getView() != null) list[0] = page.getView().findViewById(R.id.lvLocation);
            // The server must return exactly one place for "Landmark".
            return list[0] != null && list[0].getAdapter().getCount() == 1;
        });
        Intent result = choose(location, list[0], 0);
        assertTrue(((PlaceLocation) result.getSerializableExtra("destination")).getAddress().startsWith("Landmark 81"));
    }

    @Test
    public void aRecentPlaceIsOfferedAgainAndChosen() throws Exception {
        Book trip = new Book("recent-1");
        trip.setPickup(new Gson().fromJson("{\"address\":\"Saigon Opera House\",\"geo\":[106.7031,10.7766]}", PlaceLocation.class));
        repository.removeTrip(trip); // records the trip's places as recent
        LocationActivity location = open(null);
        ListView list = page(location);
        // The recent list is filled asynchronously, so its count of one is awaited before the
        // row's name is read.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("Saigon Opera House", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvNameLocation)).getText().toString());

        Intent result = choose(location, list, 0);
        // The result echoes the request's searchType, and the chosen place comes back under
        // "destination".
        assertEquals(LocationActivity.SearchType.TO, result.getSerializableExtra("searchType"));
        assertEquals("Saigon Opera House", ((PlaceLocation) result.getSerializableExtra("destination")).getAddress());
    }

    @Test
    public void aSearchTheServerFindsNothingForShowsNoPlaces() throws Exception {
        LocationActivity location = open(null);
        // An empty PlaceAdapter still ends the predictions wait, and with no row chosen the
        // activity stays open.
        assertEquals(0, predictions(location, "qwxz nowhere").getAdapter().getCount());
        assertTrue(!location.isFinishing());
    }

    @Test
    public void theServerUnreachableShowsItsMessage() throws Exception {
        LocationActivity location = open(null);
        ListView list = predictions(location, "Landmark 81");
        // The predictions are already loaded, so only the request made when a prediction is chosen
        // meets the stopped server.
        server.stop();
        // Cleared so tearDown does not stop the server a second time.
        server = null;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the start of the toast is compared, so any detail appended after the resource
        // message still passes.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.error_server_unavailable)));
        assertTrue(!location.isFinishing());
    }
}
