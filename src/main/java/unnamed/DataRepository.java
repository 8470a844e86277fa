/*
 * Implements BookRepository as a pure pass-through: each method forwards its arguments unchanged
 * to one of two injected sources and returns that source's result, with no caching, merging or
 * conversion in between. Stored values are read and written through the UserPrefs source. Calls
 * that return an RxJava Observable, plus initialize, close and isConnected, go to the ApiService
 * source. Before forwarding, most reference parameters go through
 * Intrinsics.checkParameterIsNotNull, which throws before either source is reached. The class is
 * marked @Singleton for the injector.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import retrofit2.Response;

// Local values are read from and written to the local source; network calls go to the remote source.
@Singleton
public final class DataRepository implements BookRepository {

    /**
     * Every stored value read or written by this class goes through this field. It is final and
     * set once in the constructor, so all local calls on one instance reach the same object.
     */
    private final UserPrefs localDataSource;

    /**
     * Handles network requests and the connection lifecycle (initialize, close, isConnected). Like
     * the local source, it is final and fixed at construction.
     */
    private final ApiService remoteDataSource;

    /**
     * Both sources are null-checked before either field is assigned, so a repository is
     * only built with both sources in place.
     */
    @Inject
    public DataRepository(UserPrefs mLocalDataSource, ApiService mRemoteDataSource) {
        // The string argument is the name the check reports on failure, so it has to match the
        // real parameter name for the error to point at the right argument.
        Intrinsics.checkParameterIsNotNull(mLocalDataSource, "mLocalDataSource");
        Intrinsics.checkParameterIsNotNull(mRemoteDataSource, "mRemoteDataSource");
        this.localDataSource = mLocalDataSource;
        this.remoteDataSource = mRemoteDataSource;
    }

    /**
     * Readiness is whatever the local source reports. The remote source plays no part, so this can
     * return true while isConnected returns false.
     */
    @Override
    public boolean isReady() {
        return this.localDataSource.isReady();
    }

    @Override
    public Observable<ItemListResponse> listPromos() {
        // With no argument there is nothing to check. The Observable is returned exactly as the
        // remote source built it, so its threading, timing and error handling are decided there
        // and not in this class.
        return this.remoteDataSource.listPromos();
    }

    @Override
    public Observable<AddCardResponse> getListCard(JSONObject queries) {
        // A null queries object throws here and never reaches the remote source. An empty
        // JSONObject passes the check and is forwarded as it is.
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.getListCard(queries);
    }

    @Override
    public UserInfo getVehicle() {
        // The local getters from here down to getCurrency take no arguments and return the stored
        // value directly. Nothing here substitutes a default, so what comes back when nothing is
        // stored is decided entirely by the local source.
        return this.localDataSource.getVehicle();
    }

    @Override
    public FleetConfig getWallet() {
        return this.localDataSource.getWallet();
    }

    @Override
    public String getCountry() {
        return this.localDataSource.getCountry();
    }

    @Override
    public String getFirstName() {
        return this.localDataSource.getFirstName();
    }

    @Override
    public String[] getAllKeys() {
        return this.localDataSource.getAllKeys();
    }

    @Override
    public boolean hasSession() {
        return this.localDataSource.hasSession();
    }

    @Override
    public Booking getProfile() {
        return this.localDataSource.getProfile();
    }

    @Override
    public String getAvatarUrl() {
        return this.localDataSource.getAvatarUrl();
    }

    @Override
    public boolean isProfileComplete() {
        return this.localDataSource.isProfileComplete();
    }

    @Override
    public String getBirthday() {
        return this.localDataSource.getBirthday();
    }

    @Override
    public String getGender() {
        return this.localDataSource.getGender();
    }

    @Override
    public String getDisplayName() {
        return this.localDataSource.getDisplayName();
    }

    @Override
    public int getAppVersion() {
        return this.localDataSource.getAppVersion();
    }

    @Override
    public HashMap<String, String> getCustomFields() {
        return this.localDataSource.getCustomFields();
    }

    @Override
    public AppConfig.AdditionalServiceSettings getSettings() {
        return this.localDataSource.getSettings();
    }

    @Override
    public String getReferralCode() {
        return this.localDataSource.getReferralCode();
    }

    @Override
    public PlaceLocation getOrigin() {
        return this.localDataSource.getOrigin();
    }

    @Override
    public PlaceLocation getDestination() {
        return this.localDataSource.getDestination();
    }

    @Override
    public String[] getFavoriteIds() {
        return this.localDataSource.getFavoriteIds();
    }

    @Override
    public List<PlaceLocation> getRecentLocations() {
        return this.localDataSource.getRecentLocations();
    }

    /**
     * This count and getLastSyncTime are primitives, so the local source must always produce a
     * number, and a null can never reach the caller through these two methods.
     */
    @Override
    public int getNotificationCount() {
        return this.localDataSource.getNotificationCount();
    }

    @Override
    public AppConfig.AboutSettings getSortOrder() {
        return this.localDataSource.getSortOrder();
    }

    /**
     * Session and device identifiers are fetched from the local source on every call. This class
     * keeps no copy, so there is no stale value held here after the stored one changes.
     */
    @Override
    public String getSessionId() {
        return this.localDataSource.getSessionId();
    }

    @Override
    public String getDeviceId() {
        return this.localDataSource.getDeviceId();
    }

    @Override
    public boolean isRememberMe() {
        return this.localDataSource.isRememberMe();
    }

    @Override
    public String[] getRecentSearches() {
        return this.localDataSource.getRecentSearches();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return this.localDataSource.isNotificationsEnabled();
    }

    @Override
    public String getWaitingForProcessLabel() {
        return this.localDataSource.getWaitingForProcessLabel();
    }

    @Override
    public boolean isFirstLaunch() {
        return this.localDataSource.isFirstLaunch();
    }

    @Override
    public boolean isDriverMode() {
        return this.localDataSource.isDriverMode();
    }

    @Override
    public boolean isPushEnabled() {
        return this.localDataSource.isPushEnabled();
    }

    @Override
    public boolean isLocationShared() {
        return this.localDataSource.isLocationShared();
    }

    @Override
    public long getLastSyncTime() {
        return this.localDataSource.getLastSyncTime();
    }

    @Override
    public boolean isOnboarded() {
        return this.localDataSource.isOnboarded();
    }

    @Override
    public boolean isVerified() {
        return this.localDataSource.isVerified();
    }

    @Override
    public boolean isTermsAccepted() {
        return this.localDataSource.isTermsAccepted();
    }

    @Override
    public String getUserId() {
        return this.localDataSource.getUserId();
    }

    @Override
    public String getUserEmail() {
        return this.localDataSource.getUserEmail();
    }

    @Override
    public boolean isPhoneVerified() {
        return this.localDataSource.isPhoneVerified();
    }

    @Override
    public boolean isBiometricEnabled() {
        return this.localDataSource.isBiometricEnabled();
    }

    @Override
    public String getPhoneNumber() {
        return this.localDataSource.getPhoneNumber();
    }

    @Override
    public boolean hasUser() {
        // hasUser and hasSession are separate local queries. Nothing in this class links the two
        // answers.
        return this.localDataSource.hasUser();
    }

    @Override
    public boolean isSynced() {
        return this.localDataSource.isSynced();
    }

    @Override
    public String getLanguage() {
        return this.localDataSource.getLanguage();
    }

    @Override
    public String getCurrency() {
        return this.localDataSource.getCurrency();
    }

    @Override
    public Observable<ApiResponse2> getFleetDetails(String fleetCode) {
        // The fleet code must be non-null, but an empty string passes the check and reaches the
        // remote source unchanged.
        Intrinsics.checkParameterIsNotNull(fleetCode, "fleetCode");
        return this.remoteDataSource.getFleetDetails(fleetCode);
    }

    @Override
    public Observable<ApiResponse> refreshSession(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // The refreshed session is not written back locally here. A caller that needs the new
        // values stored must pass them to a local setter itself.
        return this.remoteDataSource.refreshSession(queries);
    }

    @Override
    public Observable<Object> getTokenMapProvider(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // Several remote calls, this one included, are typed Observable<Object>, so callers get no
        // typed body and must cast or ignore what is emitted.
        return this.remoteDataSource.getTokenMapProvider(queries);
    }

    @Override
    public Observable<Object> subscribe(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // subscribe and unSubscribe are independent remote calls. Nothing here records which
        // subscriptions are active.
        return this.remoteDataSource.subscribe(queries);
    }

    @Override
    public Observable<Object> unSubscribe(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.unSubscribe(queries);
    }

    @Override
    public Observable<RatesResponse> fetchFleets(HashMap<String, Object> queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // fetchFleets, getPaymentHistory, getCreditCards and the token calls take a HashMap
        // instead of a JSONObject. Only the map reference is checked, so null keys or values
        // inside it are forwarded.
        return this.remoteDataSource.fetchFleets(queries);
    }

    @Override
    public Observable<List<LocationSearch>> searchLocations(CharSequence sequence) {
        Intrinsics.checkParameterIsNotNull(sequence, "sequence");
        // Any CharSequence is accepted, including an empty one. Only a null sequence is rejected
        // before the remote call.
        return this.remoteDataSource.searchLocations(sequence);
    }

    @Override
    public Observable<BookUpdate> getPaymentHistory(HashMap<String, Object> queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.getPaymentHistory(queries);
    }

    @Override
    public void initialize(Object queries, AppConfigResponse2.RegisterCallback listener) {
        // Unlike the Observable calls, initialize returns nothing and reports back through the
        // listener. For that reason both queries and listener are checked before the remote source
        // is reached.
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.remoteDataSource.initialize(queries, listener);
    }

    @Override
    public Observable<Object> logout(Object queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // Any non-null Object is accepted as queries, not only a JSONObject. The local session is
        // left untouched; clearSession is the separate local step.
        return this.remoteDataSource.logout(queries);
    }

    @Override
    public void close() {
        // close and isConnected act only on the remote source, and stored local values stay as
        // they are.
        this.remoteDataSource.close();
    }

    @Override
    public boolean isConnected() {
        return this.remoteDataSource.isConnected();
    }

    @Override
    public void saveVehicle(UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        // The write methods from here on return nothing to confirm the save. A failure inside the
        // local source can only reach the caller as an exception thrown through this call.
        this.localDataSource.saveVehicle(userInfo);
    }

    /**
     * Neither location is null-checked, so a null origin or destination goes straight to the
     * local source.
     */
    @Override
    public void saveRoute(PlaceLocation origin, PlaceLocation destination) {
        this.localDataSource.saveRoute(origin, destination);
    }

    @Override
    public void attachContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The context is handed straight to the local source. This class keeps no reference to it.
        this.localDataSource.attachContext(context);
    }

    @Override
    public void saveWallet(FleetConfig rvsSetting) {
        Intrinsics.checkParameterIsNotNull(rvsSetting, "rvsSetting");
        this.localDataSource.saveWallet(rvsSetting);
    }

    @Override
    public void removeValue(String fleetCode) {
        Intrinsics.checkParameterIsNotNull(fleetCode, "fleetCode");
        this.localDataSource.removeValue(fleetCode);
    }

    @Override
    public void putString(String phoneNumber, String country) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(country, "country");
        // Both strings are checked in argument order. If both are null, the error names
        // phoneNumber.
        this.localDataSource.putString(phoneNumber, country);
    }

    /**
     * Only the image string is null-checked; username and password go to the local source even
     * when null.
     */
    @Override
    public void saveCredentials(String imageUlr, String username, String password) {
        Intrinsics.checkParameterIsNotNull(imageUlr, "imageUlr");
        this.localDataSource.saveCredentials(imageUlr, username, password);
    }

    @Override
    public void clearSession() {
        // Only the local source is affected. No remote logout is sent from here, so a caller that
        // wants the server told must also call logout.
        this.localDataSource.clearSession();
    }

    @Override
    public Observable<BatchResponse> listTicketsByStatus(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.listTicketsByStatus(queries);
    }

    @Override
    public Observable<TripListResponse> getListInbox(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.getListInbox(queries);
    }

    @Override
    public Observable<Object> readInbox(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.readInbox(queries);
    }

    @Override
    public Observable<Object> deleteInbox(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.deleteInbox(queries);
    }

    @Override
    public Observable<AppConfigResponse> getAppConfig(String fleetID) {
        Intrinsics.checkParameterIsNotNull(fleetID, "fleetID");
        // Nothing from the config response is stored locally here. Persisting any of it needs a
        // separate local call such as saveSettings.
        return this.remoteDataSource.getAppConfig(fleetID);
    }

    @Override
    public Observable<ActionResponse> checkPromotion(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // checkPromotion and checkPromotionCode have the same shape and differ only in which
        // remote method they reach.
        return this.remoteDataSource.checkPromotion(queries);
    }

    @Override
    public Observable<ActionResponse> checkPromotionCode(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.checkPromotionCode(queries);
    }

    @Override
    public void clearKey(String addition) {
        Intrinsics.checkParameterIsNotNull(addition, "addition");
        // An empty key passes the check. Only null is rejected.
        this.localDataSource.clearKey(addition);
    }

    @Override
    public List<CreditCard> getSavedPlaces(boolean cached) {
        // The cached flag is passed through untouched. What it selects is decided by the local
        // source, and the same holds for getSavedPlace.
        return this.localDataSource.getSavedPlaces(cached);
    }

    @Override
    public void saveSavedPlaces(List<CreditCard> creditCards, List<PaymentGateway> paymentMethods) {
        Intrinsics.checkParameterIsNotNull(creditCards, "creditCards");
        Intrinsics.checkParameterIsNotNull(paymentMethods, "paymentMethods");
        // Both lists must be non-null, though either may be empty. They are forwarded together in
        // one call.
        this.localDataSource.saveSavedPlaces(creditCards, paymentMethods);
    }

    @Override
    public PaymentGateway getCard(String pType) {
        Intrinsics.checkParameterIsNotNull(pType, "pType");
        // The lookup by pType happens in the local source. Whatever that source returns for an
        // unknown type is returned here as is.
        return this.localDataSource.getCard(pType);
    }

    @Override
    public Observable<Object> sendMailApp(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.sendMailApp(queries);
    }

    @Override
    public Observable<ReturnCodeResponse> deleteCreditToken(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.deleteCreditToken(queries);
    }

    @Override
    public Observable<Object> setCardDefault(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.setCardDefault(queries);
    }

    @Override
    public Observable<CardResponse> addCard(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.addCard(queries);
    }

    /**
     * The token is not null-checked and may be null, unlike the card.
     */
    @Override
    public void removeCard(CreditCard creditCard, String newDefaultToken) {
        Intrinsics.checkParameterIsNotNull(creditCard, "creditCard");
        this.localDataSource.removeCard(creditCard, newDefaultToken);
    }

    @Override
    public void setFirstName(String tokenMapProvider) {
        Intrinsics.checkParameterIsNotNull(tokenMapProvider, "tokenMapProvider");
        // The single string is stored through the local source under this method's own name. An
        // empty value passes the check.
        this.localDataSource.setFirstName(tokenMapProvider);
    }

    @Override
    public void saveAddress(String newServer, String fleetId, String newServerLocation, String clientID, String clientSecret) {
        Intrinsics.checkParameterIsNotNull(newServer, "newServer");
        Intrinsics.checkParameterIsNotNull(fleetId, "fleetId");
        Intrinsics.checkParameterIsNotNull(newServerLocation, "newServerLocation");
        Intrinsics.checkParameterIsNotNull(clientID, "clientID");
        Intrinsics.checkParameterIsNotNull(clientSecret, "clientSecret");
        // The five strings are checked in argument order, so when several are null the error names
        // the first one. For example, with fleetId and clientSecret both null, fleetId is
        // reported.
        this.localDataSource.saveAddress(newServer, fleetId, newServerLocation, clientID, clientSecret);
    }

    /**
     * Both values are null-checked here, but whether an existing value is kept is decided by
     * the local source.
     */
    @Override
    public void setStringIfNotSet(String server, String serverLocation) {
        Intrinsics.checkParameterIsNotNull(server, "server");
        Intrinsics.checkParameterIsNotNull(serverLocation, "serverLocation");
        this.localDataSource.setStringIfNotSet(server, serverLocation);
    }

    @Override
    public Observable<AccountDetails> getCreditCards(HashMap<String, Object> queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.getCreditCards(queries);
    }

    @Override
    public List<Book> getTripsPage(int page, int size) {
        // page and size are primitives passed on without a range check, so zero or negative values
        // reach the local source unchanged.
        return this.localDataSource.getTripsPage(page, size);
    }

    @Override
    public void resetCache() {
        this.localDataSource.resetCache();
    }

    @Override
    public void saveTrips(List<Book> books) {
        Intrinsics.checkParameterIsNotNull(books, "books");
        // saveTrips takes a whole list, which must be non-null but may be empty. Its elements are
        // not checked one by one here.
        this.localDataSource.saveTrips(books);
    }

    @Override
    public Book getTrip(String bookID) {
        Intrinsics.checkParameterIsNotNull(bookID, "bookID");
        // A trip is looked up by its ID in the local source only. No remote fetch is tried if it
        // is absent.
        return this.localDataSource.getTrip(bookID);
    }

    /**
     * The token goes in as an explicit argument here, so the caller picks which token the request
     * carries.
     */
    @Override
    public Observable<JsonElement> fetchJsonWithToken(HashMap<String, Object> queries, String accToken) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        Intrinsics.checkParameterIsNotNull(accToken, "accToken");
        return this.remoteDataSource.fetchJsonWithToken(queries, accToken);
    }

    @Override
    public Observable<WrappedResponse> editProfile(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.editProfile(queries);
    }

    @Override
    public Observable<Availability> requestQuote(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.requestQuote(queries);
    }

    @Override
    public Observable<FareListResponse> getAccountWithToken(HashMap<String, Object> queries, String accToken) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        Intrinsics.checkParameterIsNotNull(accToken, "accToken");
        // Same shape as fetchJsonWithToken: the token is checked after the query map, so a call
        // with both null reports the map.
        return this.remoteDataSource.getAccountWithToken(queries, accToken);
    }

    @Override
    public Observable<BookingsResponse> getLeaderboard(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.getLeaderboard(queries);
    }

    @Override
    public void removeVehicle(UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        // Only the reference is checked. Matching the UserInfo to a stored entry is done by the
        // local source.
        this.localDataSource.removeVehicle(userInfo);
    }

    @Override
    public CreditCard getSavedPlace(boolean cached) {
        // Returns a single CreditCard rather than a list. The flag means whatever the local source
        // makes of it.
        return this.localDataSource.getSavedPlace(cached);
    }

    @Override
    public void setLastName(String localToken) {
        Intrinsics.checkParameterIsNotNull(localToken, "localToken");
        this.localDataSource.setLastName(localToken);
    }

    @Override
    public void setPhoneNumber(String localToken) {
        Intrinsics.checkParameterIsNotNull(localToken, "localToken");
        this.localDataSource.setPhoneNumber(localToken);
    }

    /**
     * Settings are not null-checked, so a null value reaches the local source.
     */
    @Override
    public void saveSettings(AppConfig.AdditionalServiceSettings settings) {
        this.localDataSource.saveSettings(settings);
    }

    @Override
    public void saveTrip(Book book) {
        Intrinsics.checkParameterIsNotNull(book, "book");
        // saveTrip, addTrip and removeTrip each take one Book and differ only in which local
        // method they call. How an existing entry is treated is decided by the local source.
        this.localDataSource.saveTrip(book);
    }

    @Override
    public void removeTrip(Book book) {
        Intrinsics.checkParameterIsNotNull(book, "book");
        this.localDataSource.removeTrip(book);
    }

    @Override
    public Observable<PriceInfo> getCancelAmount(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // getCancelAmount and cancelBooking are separate requests. Nothing here ties the amount
        // fetched to a later cancel.
        return this.remoteDataSource.getCancelAmount(queries);
    }

    @Override
    public Observable<Object> cancelBooking(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.cancelBooking(queries);
    }

    @Override
    public void setAvatarUrl(String bookID) {
        Intrinsics.checkParameterIsNotNull(bookID, "bookID");
        this.localDataSource.setAvatarUrl(bookID);
    }

    @Override
    public void addTrip(Book book) {
        Intrinsics.checkParameterIsNotNull(book, "book");
        this.localDataSource.addTrip(book);
    }

    @Override
    public void putIntValue(String bookId, int value) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        // value is a primitive int, so only the key needs a check. putIntValue always forwards;
        // setIntValueIfNotSet leaves the decision about an existing value to the local source.
        this.localDataSource.putIntValue(bookId, value);
    }

    @Override
    public void setIntValueIfNotSet(String bookId, int value) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        this.localDataSource.setIntValueIfNotSet(bookId, value);
    }

    @Override
    public void putBoolean(String bookId, boolean value) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        // As with the int writers, only the key is checked because the boolean cannot be null.
        this.localDataSource.putBoolean(bookId, value);
    }

    @Override
    public Observable<CurrencyRatesResponse> getTrackingDriver(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.getTrackingDriver(queries);
    }

    @Override
    public Observable<EtaResponse> getSavedCards(HashMap<String, Object> queries, String accToken) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        Intrinsics.checkParameterIsNotNull(accToken, "accToken");
        // The account token is a required second argument, checked after the query map, like the
        // other token calls.
        return this.remoteDataSource.getSavedCards(queries, accToken);
    }

    @Override
    public Observable<DestinationResponse> updateDestination(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.updateDestination(queries);
    }

    @Override
    public Observable<MapInfo> getFleetInfo(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        return this.remoteDataSource.getFleetInfo(queries);
    }

    /**
     * Only the key is null-checked; a null location is forwarded to the local source.
     */
    @Override
    public void putLocation(String bookId, PlaceLocation location) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        this.localDataSource.putLocation(bookId, location);
    }

    @Override
    public Observable<NoteResponse> editBookingNote(JSONObject queries) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        // The edited note is not stored locally here. putKeyValue is the separate local write for
        // it.
        return this.remoteDataSource.editBookingNote(queries);
    }

    @Override
    public void putKeyValue(String bookId, String note) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        Intrinsics.checkParameterIsNotNull(note, "note");
        // Both strings are checked. An empty note passes and is stored as is.
        this.localDataSource.putKeyValue(bookId, note);
    }

    @Override
    public void saveProfile(Booking receipt) {
        Intrinsics.checkParameterIsNotNull(receipt, "receipt");
        this.localDataSource.saveProfile(receipt);
    }

    @Override
    public Booking getProfileFor(String bookId) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        // The key must be non-null. What comes back for a key with no stored profile is decided by
        // the local source.
        return this.localDataSource.getProfileFor(bookId);
    }

    /**
     * Both key and location are null-checked here, unlike putLocation, which lets a null
     * location through.
     */
    @Override
    public void setLocationIfNotSet(String bookId, PlaceLocation destination) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        this.localDataSource.setLocationIfNotSet(bookId, destination);
    }

    @Override
    public void putLocationList(String bookId, List<PlaceLocation> locations) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        // The list must be non-null but may be empty. Its elements are not checked, so null
        // entries reach the local source.
        this.localDataSource.putLocationList(bookId, locations);
    }

    @Override
    public void setBirthday(String bookId) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        this.localDataSource.setBirthday(bookId);
    }

    @Override
    public Observable<Response<Void>> sendWithToken(HashMap<String, Object> queries, String accToken) {
        Intrinsics.checkParameterIsNotNull(queries, "queries");
        Intrinsics.checkParameterIsNotNull(accToken, "accToken");
        // The result wraps Void, so callers get the status and headers of the retrofit2 Response
        // with no decoded body. The token is checked after the map, as in the other token calls.
        return this.remoteDataSource.sendWithToken(queries, accToken);
    }
}
