/*
 * Exercises DataRepository as the app's component builds it inside QUpService, over local SQLite
 * storage and a StandInServer reached by socket.io and REST. setUp stores the server address
 * before the service is created, so the injected repository connects to the fresh server. tearDown
 * closes the repository, then the local databases, then the server. The tests cover trip storage
 * and paging, the recent-places list, sign-in and the card list over the socket, refusal before
 * sign-in and failure after a lost connection, and the REST fleet check. Socket and REST calls
 * return Rx streams that the tests block on with timeouts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWait.await;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;
import io.socket.client.SocketIOException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralvalix.pegasus.data.source.QUpService;

import standin.server.StandInServer;

/** The data layer as the app joins it: DataRepository over AppRepository (SQLite) and ApiServiceImpl (socket.io, REST). */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private StandInServer server;
    private AppRepository local;
    private DataRepository repository;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        local = new AppRepository(app, new AppSchedulerProvider());
        // The server address is a setting; the test points it at the stand-in.
        local.setStringIfNotSet(server.url(), server.url());
        // the repository as the app's component builds it (AppModule, AppComponentImpl) and injects it into QUpService
        repository = Robolectric.buildService(QUpService.class).create().get().repository;
    }

    @After
    public void tearDown() {
        // The repository is closed before the databases and the server, so it does not outlive
        // either of them.
        repository.close();
        local.attachContext(RuntimeEnvironment.getApplication()); // closes both databases
        server.stop();
    }

    /** Registers a user of the stand-in's fleet; returns the revision the callback got. */
    private String register() throws Exception {
        server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
        // TestSignIn.login builds the login for the same country and phone the user was seeded
        // with.
        return TestSignIn.register(repository, TestSignIn.login("VN", "0901234567"));
    }

    private static PlaceLocation place(String address) {
        // The address is pasted into the JSON unescaped, so it must not contain a double quote or
        // backslash.
        return new Gson().fromJson("{\"address\":\"" + address + "\",\"geo\":[106.7,10.77]}", PlaceLocation.class);
    }

    @Test
    public void tripsAreSavedReadBackPagedAndDeleted() {
        Book first = new Book("1001");
        first.setPickUpTime("2026-12-13T10:00:00.000Z");
        first.setPickup(place("Ben Thanh Market"));
        first.setDestination(place("Landmark 81"));
        Book second = new Book("1002");
        second.setPickUpTime("2026-12-13T11:00:00.000Z");
        second.setPickup(place("Independence Palace"));
        // The second booking gets no destination, which the null check below relies on.
        repository.saveTrips(Arrays.asList(first, second));

        Book read = repository.getTrip("1001");
        assertEquals("Ben Thanh Market", read.getPickup().getAddress());
        assertEquals("Landmark 81", read.getDestination().getAddress());
        assertNull(repository.getTrip("1002").getDestination());
        // Newest pickup first, one per page.
        assertEquals("1002", repository.getTripsPage(0, 1).get(0).getBookId());
        assertEquals("1001", repository.getTripsPage(1, 1).get(0).getBookId());

        // These two calls are keyed by the booking id, and their values come back as that trip's
        // note and status.
        repository.putKeyValue("1001", "gate 3");
        repository.setIntValueIfNotSet("1001", 2);
        assertEquals("gate 3", repository.getTrip("1001").getNote());
        assertEquals(2, repository.getTrip("1001").getStatus());

        repository.setAvatarUrl("1002"); // deletes the booking
        assertNull(repository.getTrip("1002"));
        // After the delete above, only the first trip was left; resetCache leaves no trips at all.
        repository.resetCache();
        assertTrue(repository.getTripsPage(0, 10).isEmpty());

        // a booking kept before its pickup is known is still read back
        repository.saveTrips(Arrays.asList(new Book("1003")));
        assertEquals("1003", repository.getTripsPage(0, 10).get(0).getBookId());
    }

    @Test
    public void recentLocationsKeepTheLastFivePlacesOnce() {
        // Four bookings record eight distinct addresses: four pickups and four drops.
        for (int i = 0; i < 4; i++) {
            Book book = new Book("20" + i);
            book.setPickup(place("Pickup " + i));
            book.setDestination(place("Drop " + i));
            repository.removeTrip(book); // records the booking's pickup and destination
        }
        Book again = new Book("209");
        again.setPickup(place("Pickup 3"));
        // Its one pickup repeats an address already recorded, and this booking has no destination.
        repository.removeTrip(again);

        List<PlaceLocation> recent = repository.getRecentLocations();
        List<String> addresses = new ArrayList<>();
        for (PlaceLocation location : recent) addresses.add(location.getAddress());
        // Of the nine addresses recorded, five are kept, and the repeated one appears only once.
        assertEquals(5, addresses.size());
        assertEquals(1, addresses.stream().filter("Pickup 3"::equals).count());
    }

    @Test
    public void registerMapsTheAnswerAndCardsComeBackFromTheStore() throws Exception {
        // register returns the string the server's sign-in callback carried.
        assertEquals("4.6.2700", register());
        UserInfo user = repository.getVehicle();
        assertEquals("An", user.getFirstName());
        assertEquals(server.userId("VN", "0901234567"), user.getUserId());

        server.addCard(user.getUserId(), "AN NGUYEN", "4111111111111111", "12/30");
        server.addCard(user.getUserId(), "AN NGUYEN", "5555555555554444", "11/29");
        // test() subscribes at once, and awaitDone blocks up to ten seconds for the socket's
        // answer.
        TestObserver<AddCardResponse> cards = repository.getListCard(new JSONObject()).test();
        cards.awaitDone(10, TimeUnit.SECONDS).assertNoErrors();
        AddCardResponse response = cards.values().get(0);
        assertEquals(2, response.getCards().size());

        // A missing clearance-house list is passed as an empty list.
        repository.saveSavedPlaces(response.getCards(), response.getPaymentClearanceHouses() == null
                ? new ArrayList<>() : response.getPaymentClearanceHouses());
        // the stored list keeps the personal cards and the fleet's cash, leaves out types 1 and 5 (UserCardRepository.selectDefaultCard)
        assertEquals(3, repository.getSavedPlaces(false).size());
        for (CreditCard stored : repository.getSavedPlaces(false)) {
            assertTrue(stored.getType() != 1 && stored.getType() != 5);
        }
    }

    @Test
    public void aRequestBeforeRegisterIsRefusedAndALostConnectionFailsTheNextOne() throws Exception {
        TestObserver<ItemListResponse> refused = repository.listPromos().test();
        // Before sign-in the socket refuses the request with SocketIOException, within five
        // seconds.
        refused.awaitDone(5, TimeUnit.SECONDS).assertError(SocketIOException.class);

        register();
        TestObserver<ItemListResponse> promos = repository.listPromos().test();
        promos.awaitDone(10, TimeUnit.SECONDS).assertNoErrors();
        assertNotNull(promos.values().get(0).getList());
        // a request answered by its acknowledgement ends with it, not with the 30 s timeout
        repository.cancelBooking(new JSONObject().put("bookId", "none")).test().awaitDone(5, TimeUnit.SECONDS).assertComplete();

        // Stopping the server drops the socket. The test waits until the repository reports this
        // before the next request, which must then fail instead of hanging.
        server.stop();
        await(() -> !repository.isConnected());
        TestObserver<ItemListResponse> lost = repository.listPromos().test();
        lost.awaitDone(5, TimeUnit.SECONDS).assertError(SocketIOException.class);
        // A new server is started so that tearDown's server.stop acts on a running one.
        server = StandInServer.start(0);
    }

    @Test
    public void fleetCodeIsCheckedOverRest() {
        // The REST calls need no sign-in; blockingFirst waits for the one response.
        ApiResponse2 known = repository.getFleetDetails("standin").blockingFirst();
        assertEquals("200", known.getReturnCode());
        assertTrue(known.isResponseActive());
        ApiResponse2 unknown = repository.getFleetDetails("nope").blockingFirst();
        // An unknown code comes back as a response carrying 404, not as a stream error.
        assertEquals("404", unknown.getReturnCode());
    }
}
