/*
 * Drives the booking screen in two steps kept in the shared state. Step 1 sets the pickup from a
 * reverse-geocoded map tap or the location search and loads the fleet's car types there. Step 2,
 * entered through showConfirmation, draws the route, seeds a default card and loads fares; a fares
 * success chains the rates request with the same parameters. onRestore checks the Request
 * conditions in a fixed order before onReset builds and sends the booking. Each Rx request runs on
 * the io scheduler, delivers on the ui scheduler and goes to addDisposable, and every callback
 * checks getView for null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivitra.barg.R;
import com.ralvalix.pegasus.ui.location.LocationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The home screen's presenter (BookingContract.BookingPresenter, BookFragment's): the pickup from
 * the map point under the pin, the destination from the location search, the car types and fares
 * of the fleet there, the promo and payment choice, and the booking request ("rq"). All it knows
 * of the trip sits in the shared BookingStateHolder, which the sheets' presenters read too.
 */
public final class BookingPresenterImpl extends BasePresenter<BookingContract.BookingView> implements BookingContract.BookingPresenter {
    /** Book's paymentType for each CreditCard type (personal, corporate, cash, direct billing, fleet card, prepaid). */
    private static final int[] PAYMENT_TYPES = {2, 4, 1, 5, 6, 7};

    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;
    private final BookingStateHolder state;
    /**
     * Set only by onStatusChanged. While non-null, showConfirmation skips seeding the saved card,
     * and onReset prefers it over the state's card.
     */
    private CreditCard paymentCard;

    /**
     * Each dependency is checked for null here, so a missing binding fails at construction rather
     * than on the first request.
     */
    @Inject
    public BookingPresenterImpl(DataRepository repository, SchedulerProvider schedulerProvider, BookingStateHolder state) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.state = state;
    }

    @Override
    public BookingStateHolder getState() {
        return state;
    }

    /** The pickup point under the pin: its address, then the car types the fleet has there. */
    @Override
    public void onMapTapped(LatLng latLng, Context context) {
        // Stored before the lookup, so the state holds the tapped point even when the reverse
        // geocode fails.
        state.getCurrentLocation().setValue(latLng);
        // The query is "latitude,longitude" in Java's double text form; a tap at 10.5, 106.7 sends
        // "10.5,106.7".
        getClientConfig(repository).reverseGeocode(latLng.latitude + "," + latLng.longitude, new MapProviderCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // A reply without a place goes through onFailure, so it shows the same error as a
                // failed lookup.
                PlaceLocation place = ((PlaceDetailsResult) response).getSearchDetail();
                if (place == null) {
                    onFailure(null);
                    return;
                }
                // Geo is kept as longitude first. The tap above becomes {106.7, 10.5}, and
                // loadVehicles and the fare parameters send it in that order.
                place.setGeo(new double[]{latLng.longitude, latLng.latitude});
                state.setOriginPlace(place);
                BookingContract.BookingView view = getView();
                if (view != null) {
                    view.showPickupPlace(place);
                }
                // Car types are requested only after the place is stored as the origin and shown.
                loadVehicles(place);
            }

            @Override
            public void onFailure(String message) {
                BookingContract.BookingView view = getView();
                if (view != null) {
                    view.showErrorMessage(R.string.error_google_location);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** "re": the fleet's car types at the pickup; null when the place is outside its area. */
    private void loadVehicles(PlaceLocation pickup) {
        JSONObject json = new JSONObject();
        try {
            // JSONArray.put rejects a non-finite coordinate with JSONException, which is rethrown
            // unchecked rather than sending a request without geo.
            json.put("geo", new JSONArray().put(pickup.getGeo()[0]).put(pickup.getGeo()[1]));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Disposable disposable = repository.refreshSession(json)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    // Only return code 1 counts as success. Any other code stores null, so
                    // selectedVehicle then returns null and onPause requests nothing.
                    VehicleTypeCatalog catalog = response.getReturnCode() == 1 ? response.getResult() : null;
                    state.getBookingResultLiveData().setValue(catalog);
                    // The chosen type survives a reload only if the new catalog still has it. For
                    // example, "A" chosen and a catalog of "B", "C" switches the choice to "B". An
                    // empty or missing catalog leaves the name as it is and does not refresh the
                    // view.
                    if (catalog != null && catalog.getVehicleType() != null && !catalog.getVehicleType().isEmpty()) {
                        String selected = state.getVehicleTypeName();
                        if (selected == null || catalog.getVehicleNearByType(selected) == null) {
                            state.setVehicleTypeName(catalog.getVehicleType().get(0).getVehicleType());
                        }
                        showVehicle();
                    }
                }, error -> {
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        // String.valueOf turns an error without a message into the text "null"
                        // rather than passing null to the view.
                        view.showTitle(String.valueOf(error.getMessage()));
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Null when there is no catalog or no chosen name, or when getVehicleNearByType finds nothing
     * for that name.
     */
    private VehicleTypeItem selectedVehicle() {
        VehicleTypeCatalog catalog = state.getBookingResultLiveData().getValue();
        String name = state.getVehicleTypeName();
        return catalog == null || name == null ? null : catalog.getVehicleNearByType(name);
    }

    private void showVehicle() {
        BookingContract.BookingView view = getView();
        if (view != null) {
            // The vehicle passed here may be null, for example before the first catalog arrives.
            view.showVehicleInfo(selectedVehicle(), repository.getAvatarUrl());
        }
    }

    /** A car type chosen in the vehicle sheet. */
    @Override
    public void onTextChanged(String vehicleType, boolean forCurrentPlace) {
        // The fares depend on the car type, so they are reloaded right away, but only on the
        // confirmation step, when both places are known.
        state.setVehicleTypeName(vehicleType);
        showVehicle();
        if (state.isConfirmationStep()) {
            loadFares();
        }
    }

    /** A place picked in the location search: the pickup or the destination it was asked for. */
    @Override
    public void onIntentResult(Intent intent, boolean inCoverage) {
        // Both search types return their place under the same extra; a result without one changes
        // nothing.
        PlaceLocation place = (PlaceLocation) intent.getSerializableExtra("destination");
        if (place == null) {
            return;
        }
        place.setFrom(inCoverage);
        BookingContract.BookingView view = getView();
        // Enum constants keep their identity through serialization, so == matches the extra
        // against FROM.
        if (intent.getSerializableExtra("searchType") == LocationActivity.SearchType.FROM) {
            state.setOriginPlace(place);
            state.getCurrentLocation().setValue(place.getLatLng());
            if (view != null) {
                view.showDestinationPlace(place);
            }
            // The car types are reloaded for the new pickup. On the confirmation step the route
            // and fares are redrawn as well, and that redraw reads the catalog already in the
            // state, since the reload has not answered yet.
            loadVehicles(place);
            if (state.isConfirmationStep()) {
                showConfirmation();
            }
        } else {
            // Every non-FROM search counts as the destination and moves on to confirmation, even
            // from step 1.
            state.setDestinationPlace(place);
            showConfirmation();
        }
    }

    /** Skip the destination: confirm the trip with the pickup only. */
    @Override
    public void onStop() {
        // With no destination, showConfirmation still shows the route, but loadFares returns at
        // its place check, so no fare request is made.
        state.setDestinationPlace(null);
        showConfirmation();
    }

    /** Back from the confirmation to the pickup. */
    @Override
    public void onStart() {
        // Only the step and the destination are reset; the pickup, car type and catalog stay for
        // the next confirmation.
        state.setStep(1);
        state.setDestinationPlace(null);
        BookingContract.BookingView view = getView();
        if (view != null) {
            view.dismissView();
            view.showEmptyState();
        }
    }

    private void showConfirmation() {
        PlaceLocation origin = state.getOriginPlace();
        PlaceLocation destination = state.getDestinationPlace();
        BookingContract.BookingView view = getView();
        // Without a pickup or a view, nothing changes and the step stays as it was.
        if (origin == null || view == null) {
            return;
        }
        // A destination equal to the pickup, by PlaceLocation.equals, opens the login view instead
        // of confirming, and the step stays unchanged; onRestore makes the same check.
        if (destination != null && origin.equals(destination)) {
            view.openLogin();
            return;
        }
        state.setStep(2);
        // The destination may be null here, after onStop, and the current promo goes along for the
        // route view.
        view.showRoute(origin, destination, selectedVehicle(), state.getBooking());
        view.showVehicleInfo(selectedVehicle(), repository.getAvatarUrl());
        VehicleTypeCatalog catalog = state.getBookingResultLiveData().getValue();
        // The saved card is looked up with the catalog's cross-zone flag, which is false when
        // there is no catalog. This step is skipped once onStatusChanged has stored a card.
        CreditCard card = paymentCard == null ? repository.getSavedPlace(catalog != null && catalog.getCrossZone()) : null;
        if (card != null) {
            // the default card, until one is chosen in the payment sheet
            state.getBookingStatus().setValue(card);
        }
        // Called after setStep(2), so the fares arrive while the state is already in the
        // confirmation step.
        loadFares();
    }

    /** The fares of the car types for the trip (eta_fare_multi_cartype). */
    private void loadFares() {
        PlaceLocation origin = state.getOriginPlace();
        PlaceLocation destination = state.getDestinationPlace();
        // Fares need both places; without them the method returns without clearing the fare
        // already stored in the state.
        if (origin == null || destination == null) {
            return;
        }
        // The same map goes on to loadRates, so both requests share the pickup, destination,
        // fleet, car type and promo.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pickup", geo(origin));
        params.put("destination", geo(destination));
        // Null when the repository has no user; HashMap keeps a null value under the key.
        params.put("fleetId", fleetId());
        params.put("vehicleType", state.getVehicleTypeName());
        Promotion promo = state.getBooking();
        if (promo != null) {
            params.put("promoCode", promo.getPromotionCode());
        }
        Disposable disposable = repository.getAccountWithToken(params, repository.getDeviceId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(fares -> {
                    FareDetails fare = null;
                    if (fares.getResponse() != null) {
                        // The last item whose type equals the chosen name wins. From the types A,
                        // B, A, the second A is kept. areEqual is null-safe, so a null chosen name
                        // matches an item with a null type.
                        for (FareDetails item : fares.getResponse()) {
                            if (Intrinsics.areEqual(item.getVehicleType(), state.getVehicleTypeName())) {
                                fare = item;
                            }
                        }
                    }
                    // The fare is stored and shown even when null, that is, when no item matched
                    // the chosen type.
                    state.setBookingOptions(fare);
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        view.showInvoice(fares);
                        view.showBookingOptions(fare);
                    }
                    // Rates are requested only after a fares success; a fares error leaves the
                    // route data as it was.
                    loadRates(params);
                }, error -> {
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        // On error the view is told there are no options, while the fare in the
                        // state is left unchanged.
                        view.showBookingOptions(null);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * The trip's rate types, airport case and extra services (distance/geoLocations) and the
     * fleet's service settings, which the options sheet shows; an airport trip takes its mode.
     */
    private void loadRates(HashMap<String, Object> params) {
        Disposable disposable = repository.fetchFleets(params)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(rates -> {
                    RatesResponse.RatesDetail route = rates.getResponse();
                    RatesResponse.FlightInfo flight = route != null ? route.getFlightInfo() : null;
                    Book.Mode mode = state.getTripType();
                    // Only one-way and airport trips take the mode from the flight info, and other
                    // modes such as a round trip are kept. From-airport wins over to-airport, and
                    // no flight or neither flag gives one-way. For example, a one-way trip with
                    // only the to-airport flag becomes TO_AIRPORT.
                    if (mode == Book.Mode.ONE_WAY || mode == Book.Mode.FROM_AIRPORT || mode == Book.Mode.TO_AIRPORT) {
                        state.setTripType(flight == null ? Book.Mode.ONE_WAY : flight.getFromAirport() ? Book.Mode.FROM_AIRPORT
                                : flight.getToAirport() ? Book.Mode.TO_AIRPORT : Book.Mode.ONE_WAY);
                    }
                    // The route's extra services fill the stops only while the state has none, so
                    // a list already there survives reloads.
                    if (state.getStops() == null && route != null) {
                        state.setStops(route.getAdditionalServices());
                    }
                    state.setPaymentMethod(repository.getSettings());
                    // Set last, after trip type, stops and settings. LiveData.setValue notifies
                    // its active observers at once, so they already see those values.
                    state.getRouteLiveData().setValue(route);
                }, error -> state.getRouteLiveData().setValue(null));
        addDisposable(disposable);
    }

    /**
     * Each place is sent as its address together with its longitude-first geo array.
     */
    private static HashMap<String, Object> geo(PlaceLocation place) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", place.getAddress());
        map.put("geo", place.getGeo());
        return map;
    }

    private String fleetId() {
        // Null when the repository returns no user; every request then carries a null fleet id.
        UserInfo user = repository.getVehicle();
        return user != null ? user.getFleetId() : null;
    }

    /** A car type, trip type or time changed: the fares again. */
    @Override
    public void onVehicleSelected(int index, Book.Mode tripType, VehicleTypeItem vehicle) {
        // Null arguments leave the trip type and the car type unchanged; fares are reloaded only
        // on the confirmation step.
        if (tripType != null) {
            state.setTripType(tripType);
        }
        if (vehicle != null) {
            state.setVehicleTypeName(vehicle.getVehicleType());
        }
        if (state.isConfirmationStep()) {
            loadFares();
        }
    }

    /** The payment method chosen in the payment sheet. */
    @Override
    public void onStatusChanged(CreditCard card) {
        // Nothing is shown or requested here; the card takes effect at the next showConfirmation
        // and at onReset.
        paymentCard = card;
    }

    /** A driver's position pushed by the server: the map follows it when it is the user's. */
    @Override
    public void onLocationChanged(MapFocusRequest focus) {
        // Positions without the focus flag are ignored, so the map stays where it is.
        if (focus.getFocusDirection()) {
            state.getCurrentLocation().setValue(new LatLng(focus.getLat(), focus.getLon()));
        }
    }

    /** The vehicle picture: the fares and details of the car types (car_type/price_info). */
    @Override
    public void onPause() {
        VehicleTypeCatalog catalog = state.getBookingResultLiveData().getValue();
        // Without a catalog no request is made. The catalog read here is the one later passed to
        // the view, even if a reload has replaced it by then.
        if (catalog == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("fleetId", fleetId());
        params.put("vehicleType", state.getVehicleTypeName());
        Disposable disposable = repository.fetchJsonWithToken(params, repository.getDeviceId())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(price -> {
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        view.showBookingResult(price, catalog);
                    }
                }, error -> {
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        view.showTitle(String.valueOf(error.getMessage()));
                    }
                });
        addDisposable(disposable);
    }

    /** The promo label: the user's promo codes ("listPromos"). */
    @Override
    public void onDestroy() {
        Disposable disposable = repository.listPromos()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(promos -> {
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        view.showBookings(promos.getList());
                    }
                }, error -> {
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        // A failure shows the connection error string through showStep, the same
                        // as a failed promo check.
                        view.showStep(R.string.error_connection);
                    }
                });
        addDisposable(disposable);
    }

    /** A promo code typed in: added to the user's codes ("checkPromotion"). */
    @Override
    public void onAddressSelected(String promoCode) {
        // A null pickup time makes checkPromo call checkPromotion and leave out the time.
        checkPromo(promoCode, null);
    }

    /** A promo code chosen for this trip, checked for its pickup time ("checkPromotionCode"). */
    @Override
    public void onBookingScheduled(Promotion promo, Date pickupTime) {
        // A promo without a time is checked for the current moment; promo must not be null.
        checkPromo(promo.getPromotionCode(), pickupTime != null ? pickupTime : new Date());
    }

    /**
     * The pickup time also chooses the endpoint. Null sends promoCode and bookFrom to
     * checkPromotion; a time adds its ISO form and goes to checkPromotionCode. Both endpoints
     * share the same reply handling.
     */
    private void checkPromo(String promoCode, Date pickupTime) {
        JSONObject json = new JSONObject();
        try {
            json.put("promoCode", promoCode);
            json.put("bookFrom", "Android");
            if (pickupTime != null) {
                json.put("pickupTime", DateUtils.instance.formatIso(pickupTime));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Disposable disposable = (pickupTime == null ? repository.checkPromotion(json) : repository.checkPromotionCode(json))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    BookingContract.BookingView view = getView();
                    if (view == null) {
                        return;
                    }
                    // Success needs return code 1 and a body; code 1 without a body falls through
                    // to showing the message code.
                    if (response.getReturnCode() == 1 && response.getResponse() != null) {
                        view.showBookingDetail(response.getResponse(), String.valueOf(response.getAction()));
                    } else {
                        view.showStep(response.getMessageCode());
                    }
                }, error -> {
                    BookingContract.BookingView view = getView();
                    if (view != null) {
                        view.showStep(R.string.error_connection);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * The Request button. A car type that needs a destination asks for one; a pickup equal to the
     * destination is refused; one booking now at a time where the fleet says so; a ride-sharing
     * trip is confirmed first (goBack, then onReset); then the request is sent.
     */
    @Override
    public void onRestore() {
        BookingContract.BookingView view = getView();
        VehicleTypeItem vehicle = selectedVehicle();
        // Nothing happens until a view, a car type known to the catalog and a pickup all exist.
        if (view == null || vehicle == null || state.getOriginPlace() == null) {
            return;
        }
        PlaceLocation destination = state.getDestinationPlace();
        // The display name of a car type that needs a destination is shown as the toast text.
        if (destination == null && vehicle.getDestRequired()) {
            view.showToast(vehicle.getDisplayName());
            return;
        }
        if (destination != null && state.getOriginPlace().equals(destination)) {
            view.openLogin();
            return;
        }
        // The value of getUserEmail is taken as the id of an active booking.
        String activeBookId = repository.getUserEmail();
        // The one-active-booking check applies only to bookings for now. With a scheduled time,
        // the request goes ahead even while an id is stored.
        if (state.getScheduledTime() == null && repository.isNotificationsEnabled() && activeBookId != null && !activeBookId.isEmpty()) {
            view.showNotice(activeBookId);
            return;
        }
        // Boolean.TRUE.equals treats a null flag as false, so an unset flag goes straight to
        // onReset.
        if (Boolean.TRUE.equals(state.getSubmitted())) {
            view.goBack();
            return;
        }
        onReset();
    }

    /** Sends the booking request ("rq"); the booking the server makes opens its detail. */
    @Override
    public void onReset() {
        BookingContract.BookingView view = getView();
        if (view == null) {
            return;
        }
        // The pickup must be set, since its geo is read without a check. onRestore ensures this,
        // but a direct call does not.
        Book book = new Book();
        book.setPickup(state.getOriginPlace());
        book.setDestination(state.getDestinationPlace());
        book.setGeo(state.getOriginPlace().getGeo());
        book.setVehicleTypeRequest(state.getVehicleTypeName());
        book.setFleetId(fleetId());
        book.setMode(state.getTripType());
        book.setTypeRate(state.getRideClass());
        book.setNote(state.getContactName());
        book.setRideSharing(Boolean.TRUE.equals(state.getSubmitted()));
        book.setFlightNumber(state.getPickupNote());
        book.setBookAddServices(state.getStops());
        book.setBookETA(state.getBookingOptions());
        Date time = state.getScheduledTime();
        // Bookings without a scheduled time send the literal "Now"; the others send the ISO form
        // of the time.
        book.setPickUpTime(time == null ? "Now" : DateUtils.instance.formatIso(time));
        Promotion promo = state.getBooking();
        if (promo != null) {
            book.setPromo(promo.getPromotionCode());
            // The promo value is taken in the currency from getOriginAddress.
            book.setPromoValue(promo.getValue(getOriginAddress()));
        }
        // Without any card, the payment type is 1, the same value the cash type (index 2) maps to.
        // A card's type indexes PAYMENT_TYPES, so type 0 sends 2. A type outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException before the request.
        CreditCard card = paymentCard != null ? paymentCard : state.getBookingStatus().getValue();
        if (card == null) {
            book.setPaymentType(1);
        } else {
            book.setPaymentType(PAYMENT_TYPES[card.getType()]);
            book.setLocalToken(card.getLocalToken());
            book.setCrossToken(card.getCrossToken());
            book.setGateway(card.getGateway());
            book.setCardMask(card.getCardMask());
            book.setCardType(card.getCardType());
            book.setCardHolder(card.getCardHolder());
        }
        JSONObject request;
        try {
            // Gson with Book's own adapter builds the tree, which is reparsed into an org.json
            // object; JSONException means the text was not a JSON object.
            JsonElement json = new GsonBuilder().registerTypeAdapter(Book.class, new Book.BookJsonAdapter()).create().toJsonTree(book);
            request = new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // setLoading(false) holds the buttons while the request runs, and both callbacks call
        // setLoading(true). onStart2 is paired with onDestroy2 on success and with onStop2 on
        // error.
        view.setLoading(false);
        view.onStart2();
        Disposable disposable = repository.requestQuote(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(availability -> {
                    BookingContract.BookingView v = getView();
                    if (v == null) {
                        return;
                    }
                    v.onDestroy2();
                    v.setLoading(true);
                    Book booked = availability.getBook();
                    // A reply without a booking id counts as failed and shows the reply's code as
                    // the title. Otherwise the message depends on the time captured before the
                    // request: an immediate request gets request_success, a scheduled one gets the
                    // reservation text, with the two flags set to match.
                    if (booked == null || booked.getBookId() == null || booked.getBookId().isEmpty()) {
                        v.showTitle(String.valueOf(availability.getCode()));
                        return;
                    }
                    // stored as the server pushes it ("nb", BookingSocket)
                    v.showTripOption(time == null ? R.string.request_success : R.string.status_confirm_reservation,
                            time == null, time != null, booked.getBookId());
                }, error -> {
                    BookingContract.BookingView v = getView();
                    if (v != null) {
                        v.onStop2();
                        v.setLoading(true);
                        v.showAlert(String.valueOf(error.getMessage()));
                    }
                });
        addDisposable(disposable);
    }

    /** The currency of the fleet where the pickup is, for promo values. */
    @Override
    public String getOriginAddress() {
        // The fleet currency's "iso" is used when the catalog's currency is a JSON object holding
        // it; {"iso":"USD"} gives "USD". A plain string, no catalog or no "iso" key falls back to
        // the repository's currency.
        VehicleTypeCatalog catalog = state.getBookingResultLiveData().getValue();
        JsonElement currency = catalog != null ? catalog.getCurrency() : null;
        if (currency != null && currency.isJsonObject() && ((JsonObject) currency).has("iso")) {
            return ((JsonObject) currency).get("iso").getAsString();
        }
        return repository.getCurrency();
    }

    /** Whether times are shown in 24-hour form (the fleet's setting). */
    @Override
    public boolean isRequestPending() {
        return repository.isFirstLaunch();
    }

    /** Whether the fleet lets the map switch to the Tencent map inside its area. */
    @Override
    public boolean canSubmit() {
        return repository.isProfileComplete();
    }

    /** Whether the location search shows the destination (the chosen car type shows one). */
    @Override
    public boolean isAirportTrip() {
        // With no car type chosen, the answer is true.
        VehicleTypeItem vehicle = selectedVehicle();
        return vehicle == null || vehicle.isShowDestination();
    }

    @Override
    public boolean isRoundTrip() {
        return state.getTripType() == Book.Mode.ROUND_TRIP;
    }

    /** How many days ahead the fleet takes bookings (0: no limit). */
    @Override
    public long getPickupMillis() {
        return repository.getLastSyncTime();
    }

    /** The screen is paused: the buttons are usable again when it comes back. */
    @Override
    public void onResume() {
        BookingContract.BookingView view = getView();
        if (view != null) {
            // This is the same call the booking request's callbacks make when the request ends.
            view.setLoading(true);
        }
    }
}
