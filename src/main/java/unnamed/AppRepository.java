/*
 * Serves as the app's local-storage facade: each UserPrefs method forwards to one of the singleton
 * stores (FleetInfoStore, UserCardRepository, RecentLocationDao, BookDao, ReceiptDao,
 * SettingsTable or DeviceDbHelper.Companion) and passes it the shared handles built once in the
 * constructor. Fleet, user, card, booking, receipt and location data go to the main database
 * wrapped around DatabaseHelper. Device-level values such as country, session, server and
 * credentials go to a second database wrapped around DeviceDbHelper. The user and card writers
 * also get the private SharedPreferences. attachContext closes both wrappers and asks
 * DatabaseHelper to delete the main database.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.squareup.sqlbrite2.BriteDatabase;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.sqlbrite2.SqlBrite;

@Singleton
public final class AppRepository implements UserPrefs {
    /**
     * Main database: fleet info, user and cards, bookings, receipts, recent locations and user
     * settings all go through it.
     */
    private final BriteDatabase database;
    /**
     * Wrapper over DeviceDbHelper; only the DeviceDbHelper.Companion calls use it, for per-device
     * values such as country, server, session and credentials.
     */
    private final BriteDatabase settingsDatabase;
    /**
     * Kept as a field, unlike DeviceDbHelper, because attachContext must close it and call
     * deleteMainDatabase on it.
     */
    private final DatabaseHelper databaseHelper;
    /**
     * Private preferences file handed to UserCardRepository on the writes that change the user or
     * cards: saveUser, refreshCards, removeCard and the default-token setters.
     */
    private final SharedPreferences preferences;
    
    /**
     * Both arguments are checked twice, first with Kotlin's Intrinsics and then with Guava
     * Preconditions, so a null fails before any helper is built. One SqlBrite instance wraps both
     * helpers, and both wrappers use schedulerProvider.io() as the scheduler for their query
     * emissions.
     */
    @Inject
    public AppRepository(final Context context, final SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Preconditions.checkNotNull((Object)context, "mContext cannot be null", new Object[0]);
        Preconditions.checkNotNull((Object)schedulerProvider, "scheduleProvider cannot be null", new Object[0]);
        this.databaseHelper = new DatabaseHelper(context);
        final DeviceDbHelper deviceDbHelper = new DeviceDbHelper(context);
        final SqlBrite build = new SqlBrite.Builder().build();
        final BriteDatabase wrapDatabaseHelper = build.wrapDatabaseHelper((SQLiteOpenHelper)this.databaseHelper, schedulerProvider.io());
        Intrinsics.checkExpressionValueIsNotNull(wrapDatabaseHelper, "sqlBrite.wrapDatabaseHel\u2026, schedulerProvider.io())");
        this.database = wrapDatabaseHelper;
        // Same SqlBrite instance and scheduler as the main wrapper; the DeviceDbHelper itself is
        // not kept, so it is reachable and closable only through settingsDatabase.
        final BriteDatabase wrapDatabaseHelper2 = build.wrapDatabaseHelper((SQLiteOpenHelper)deviceDbHelper, schedulerProvider.io());
        Intrinsics.checkExpressionValueIsNotNull(wrapDatabaseHelper2, "sqlBrite.wrapDatabaseHel\u2026, schedulerProvider.io())");
        this.settingsDatabase = wrapDatabaseHelper2;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("QUp", 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026p\", Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }
    
    /**
     * Writes a full login payload in a fixed order: fleet info first, then the user record (which
     * also touches preferences), then home and frequent addresses. Fleet info must not be null;
     * throwNpe throws before anything is written, so such a payload leaves the database unchanged.
     */
    @Override
    public void saveVehicle(final UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull((Object)userInfo, "userInfo");
        final AppConfig fleetInfo = userInfo.getFleetInfo();
        final FleetInfoStore instance = FleetInfoStore.INSTANCE;
        final BriteDatabase briteDatabase = this.database;
        if (fleetInfo == null) {
            Intrinsics.throwNpe();
        }
        instance.saveFleetInfo(briteDatabase, fleetInfo);
        UserCardRepository.INSTANCE.saveUser(this.database, this.preferences, userInfo);
        // RecentLocationDao skips a null or address-less home or frequent location, so a payload
        // without them keeps the ones already stored.
        RecentLocationDao.INSTANCE.saveHomeAndFrequent(this.database, userInfo.getHomeAddressModel(), userInfo.getFrequentAddress());
    }
    
    /**
     * Same upsert as the last step of saveVehicle: the first location becomes the home row
     * (searchType 3) and the second the frequent row (searchType 4), each only if non-null with a
     * non-empty address.
     */
    @Override
    public void saveRoute(final PlaceLocation placeLocation, final PlaceLocation placeLocation2) {
        RecentLocationDao.INSTANCE.saveHomeAndFrequent(this.database, placeLocation, placeLocation2);
    }
    
    /**
     * Reads the user record that saveVehicle and removeVehicle write, from the main database.
     */
    @Override
    public UserInfo getVehicle() {
        return UserCardRepository.INSTANCE.loadUser(this.database);
    }
    
    /**
     * Reads the FleetConfig that saveWallet stores through SettingsTable, on the main database
     * rather than the settings one.
     */
    @Override
    public FleetConfig getWallet() {
        return SettingsTable.INSTANCE.getUserSetting(this.database);
    }
    
    /**
     * Device-level getters like this one read settingsDatabase; the FleetInfoStore-backed getters
     * further down read fleet data from the main database instead.
     */
    @Override
    public String getCountry() {
        return DeviceDbHelper.Companion.getCountry(this.settingsDatabase);
    }
    
    /**
     * Answers from BookDao.hasBooks, so the result depends only on the bookings stored in the main
     * database.
     */
    @Override
    public boolean isReady() {
        return BookDao.INSTANCE.hasBooks(this.database);
    }
    
    /**
     * The answer is FleetInfoStore's map-provider switch flag.
     */
    @Override
    public boolean isProfileComplete() {
        return FleetInfoStore.INSTANCE.isSwitchMapProvider(this.database);
    }
    
    /**
     * Birthday and gender come from settingsDatabase, alongside country and device id.
     */
    @Override
    public String getBirthday() {
        return DeviceDbHelper.Companion.getBirthday(this.settingsDatabase);
    }
    
    @Override
    public String getGender() {
        return DeviceDbHelper.Companion.getGender(this.settingsDatabase);
    }
    
    /**
     * Returns the device token that UserCardRepository keeps with the stored user.
     */
    @Override
    public String getDisplayName() {
        return UserCardRepository.INSTANCE.getDeviceToken(this.database);
    }
    
    /**
     * The int comes from SettingsTable.readInbox on the main database.
     */
    @Override
    public int getAppVersion() {
        return SettingsTable.INSTANCE.readInbox(this.database);
    }
    
    /**
     * Yields the corporate info string UserCardRepository loads for the stored user.
     */
    @Override
    public String getReferralCode() {
        return UserCardRepository.INSTANCE.loadCorporateInfo(this.database);
    }
    
    /**
     * Map of fleet ids built by UserCardRepository from the stored user.
     */
    @Override
    public HashMap<String, String> getCustomFields() {
        return UserCardRepository.INSTANCE.getUserFleetIds(this.database);
    }
    
    /**
     * Read side of saveSettings, which writes these additional service settings through the same
     * store.
     */
    @Override
    public AppConfig.AdditionalServiceSettings getSettings() {
        return FleetInfoStore.INSTANCE.getAdditionalServiceSettings(this.database);
    }
    
    /**
     * Returns the home row (searchType 3), or null when none was saved.
     */
    @Override
    public PlaceLocation getOrigin() {
        return RecentLocationDao.INSTANCE.getHomeLocation(this.database);
    }
    
    /**
     * Returns the frequent row (searchType 4), or null when none was saved.
     */
    @Override
    public PlaceLocation getDestination() {
        return RecentLocationDao.INSTANCE.getFrequentLocation(this.database);
    }
    
    @Override
    public String[] getFavoriteIds() {
        return DeviceDbHelper.Companion.getFavoriteIds(this.settingsDatabase);
    }
    
    /**
     * The value is the email UserCardRepository reads for the stored user.
     */
    @Override
    public String getSessionId() {
        return UserCardRepository.INSTANCE.getEmail(this.database);
    }
    
    @Override
    public String getDeviceId() {
        return DeviceDbHelper.Companion.getDeviceId(this.settingsDatabase);
    }
    
    /**
     * Pickup and destination history (searchType 1 and 2), trimmed toward five rows on each
     * removeTrip.
     */
    @Override
    public List<PlaceLocation> getRecentLocations() {
        return RecentLocationDao.INSTANCE.getRecentLocations(this.database);
    }
    
    /**
     * Returns FleetInfoStore's google-address int.
     */
    @Override
    public int getNotificationCount() {
        return FleetInfoStore.INSTANCE.getGoogleAddress(this.database);
    }
    
    /**
     * About-settings section of the fleet info.
     */
    @Override
    public AppConfig.AboutSettings getSortOrder() {
        return FleetInfoStore.INSTANCE.getAboutSettings(this.database);
    }
    
    /**
     * Comes from FleetInfoStore's party-location flag, like the other FleetInfoStore-backed
     * booleans below.
     */
    @Override
    public boolean isRememberMe() {
        return FleetInfoStore.INSTANCE.isPartyLoc(this.database);
    }
    
    @Override
    public String[] getRecentSearches() {
        return DeviceDbHelper.Companion.getRecentSearches(this.settingsDatabase);
    }
    
    /**
     * Maps to the fleet's one-active-on-demand-booking flag.
     */
    @Override
    public boolean isNotificationsEnabled() {
        return FleetInfoStore.INSTANCE.isOneActiveOnDemandBooking(this.database);
    }
    
    @Override
    public String getWaitingForProcessLabel() {
        return FleetInfoStore.INSTANCE.getWaitingForProcessLabel(this.database);
    }
    
    /**
     * Maps to the fleet's 24-hour time format flag.
     */
    @Override
    public boolean isFirstLaunch() {
        return FleetInfoStore.INSTANCE.isFormat24Hour(this.database);
    }
    
    /**
     * Maps to whether the fleet requires gender in the passenger app.
     */
    @Override
    public boolean isPushEnabled() {
        return FleetInfoStore.INSTANCE.isGenderRequiredInPaxApp(this.database);
    }
    
    /**
     * Maps to the fleet's car-rating flag.
     */
    @Override
    public boolean isLocationShared() {
        return FleetInfoStore.INSTANCE.isCarRating(this.database);
    }
    
    /**
     * Maps to the fleet's third-party dispatch flag.
     */
    @Override
    public boolean isDriverMode() {
        return FleetInfoStore.INSTANCE.isDispatch3rd(this.database);
    }
    
    /**
     * The long is the fleet's maximum book-ahead value as FleetInfoStore returns it.
     */
    @Override
    public long getLastSyncTime() {
        return FleetInfoStore.INSTANCE.getMaximumBookAhead(this.database);
    }
    
    /**
     * Maps to the fleet's multi-gateway flag.
     */
    @Override
    public boolean isOnboarded() {
        return FleetInfoStore.INSTANCE.isMultiGateway(this.database);
    }
    
    /**
     * Reads the user record, not fleet info: whether the corporate account is approved.
     */
    @Override
    public boolean isVerified() {
        return UserCardRepository.INSTANCE.isCorporateApproved(this.database);
    }
    
    /**
     * Maps to the fleet's hourly-rate-disabled flag.
     */
    @Override
    public boolean isTermsAccepted() {
        return FleetInfoStore.INSTANCE.isHourlyRateDisabled(this.database);
    }
    
    /**
     * Returns the fleet's Google key string.
     */
    @Override
    public String getUserId() {
        return FleetInfoStore.INSTANCE.getGoogleKey(this.database);
    }
    
    /**
     * Returns the id of the first booking BookDao selects as active.
     */
    @Override
    public String getUserEmail() {
        return BookDao.INSTANCE.findFirstActiveBookId(this.database);
    }
    
    /**
     * Maps to the fleet's optional-email flag for the passenger app.
     */
    @Override
    public boolean isPhoneVerified() {
        return FleetInfoStore.INSTANCE.isOptionalEmailPaxApp(this.database);
    }
    
    /**
     * Maps to the fleet's show-promo flag.
     */
    @Override
    public boolean isBiometricEnabled() {
        return FleetInfoStore.INSTANCE.isShowPromo(this.database);
    }
    
    /**
     * Returns the id of the first booking BookDao selects as pending.
     */
    @Override
    public String getPhoneNumber() {
        return BookDao.INSTANCE.findFirstPendingBookId(this.database);
    }
    
    /**
     * Checks the main database for a stored user.
     */
    @Override
    public boolean hasUser() {
        return UserCardRepository.INSTANCE.hasUser(this.database);
    }
    
    /**
     * Maps to the user record's immediate-dispatch flag.
     */
    @Override
    public boolean isSynced() {
        return UserCardRepository.INSTANCE.isDispatchImmediate(this.database);
    }
    
    /**
     * Returns the fleet's distance unit string.
     */
    @Override
    public String getLanguage() {
        return FleetInfoStore.INSTANCE.getUnitDistance(this.database);
    }
    
    /**
     * Returns the fleet's currency code.
     */
    @Override
    public String getCurrency() {
        return FleetInfoStore.INSTANCE.getCurrencyCode(this.database);
    }
    
    /**
     * Works only on settingsDatabase; main-database data is cleared by resetCache and
     * attachContext.
     */
    @Override
    public void clearSession() {
        DeviceDbHelper.Companion.clearSession(this.settingsDatabase);
    }
    
    /**
     * Only booking data is deleted here; receipts, user, cards and fleet info are not passed to
     * any delete.
     */
    @Override
    public void resetCache() {
        BookDao.INSTANCE.deleteAllBooks(this.database);
    }
    
    /**
     * Both wrappers and the helper are closed before deleteMainDatabase, so the main database is
     * not deleted while still open. The settings database is closed but not deleted.
     */
    @Override
    public void attachContext(final Context context) {
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        this.database.close();
        this.settingsDatabase.close();
        this.databaseHelper.close();
        this.databaseHelper.deleteMainDatabase(context);
    }
    
    /**
     * Write side of getWallet, through SettingsTable on the main database.
     */
    @Override
    public void saveWallet(final FleetConfig fleetConfig) {
        Intrinsics.checkParameterIsNotNull(fleetConfig, "rvsSetting");
        SettingsTable.INSTANCE.saveUserSetting(this.database, fleetConfig);
    }
    
    /**
     * Writes s as the fleet code into settingsDatabase; nothing is removed here.
     */
    @Override
    public void removeValue(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "fleetCode");
        DeviceDbHelper.Companion.saveFleetCode(this.settingsDatabase, s);
    }
    
    @Override
    public String getFirstName() {
        return DeviceDbHelper.Companion.getFirstName(this.settingsDatabase);
    }
    
    @Override
    public String[] getAllKeys() {
        return DeviceDbHelper.Companion.getAllKeys(this.settingsDatabase);
    }
    
    /**
     * Saves s as the phone number and s2 as the country in one settingsDatabase call; both must be
     * non-null.
     */
    @Override
    public void putString(final String s, final String s2) {
        Intrinsics.checkParameterIsNotNull(s, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(s2, "country");
        DeviceDbHelper.Companion.savePhoneAndCountry(this.settingsDatabase, s, s2);
    }
    
    /**
     * Only the first argument, checked under the name imageUlr, must be non-null; s2 and s3 pass
     * to DeviceDbHelper as given, null included.
     */
    @Override
    public void saveCredentials(final String s, final String s2, final String s3) {
        Intrinsics.checkParameterIsNotNull(s, "imageUlr");
        DeviceDbHelper.Companion.saveCredentials(this.settingsDatabase, s, s2, s3);
    }
    
    /**
     * Null-checked under the name tokenMapProvider before being stored in settingsDatabase.
     */
    @Override
    public void setFirstName(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "tokenMapProvider");
        DeviceDbHelper.Companion.setFirstName(this.settingsDatabase, s);
    }
    
    /**
     * All five values are null-checked in order before any write, so one null argument stores none
     * of them.
     */
    @Override
    public void saveAddress(final String s, final String s2, final String s3, final String s4, final String s5) {
        Intrinsics.checkParameterIsNotNull(s, "newServer");
        Intrinsics.checkParameterIsNotNull(s2, "fleetId");
        Intrinsics.checkParameterIsNotNull(s3, "newServerLocation");
        Intrinsics.checkParameterIsNotNull(s4, "clientID");
        Intrinsics.checkParameterIsNotNull(s5, "clientSecret");
        DeviceDbHelper.Companion.saveAddress(this.settingsDatabase, s, s2, s3, s4, s5);
    }
    
    /**
     * Passes server and serverLocation, both non-null, to DeviceDbHelper.saveServer.
     */
    @Override
    public void setStringIfNotSet(final String s, final String s2) {
        Intrinsics.checkParameterIsNotNull(s, "server");
        Intrinsics.checkParameterIsNotNull(s2, "serverLocation");
        DeviceDbHelper.Companion.saveServer(this.settingsDatabase, s, s2);
    }
    
    @Override
    public boolean hasSession() {
        return DeviceDbHelper.Companion.hasSession(this.settingsDatabase);
    }
    
    /**
     * Returns the receipt ReceiptDao.findLatest picks, typed Booking.
     */
    @Override
    public Booking getProfile() {
        return ReceiptDao.INSTANCE.findLatest(this.database);
    }
    
    @Override
    public String getAvatarUrl() {
        return DeviceDbHelper.Companion.getAvatarUrl(this.settingsDatabase);
    }
    
    /**
     * Stores s as the addition value in settingsDatabase.
     */
    @Override
    public void clearKey(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "addition");
        DeviceDbHelper.Companion.saveAddition(this.settingsDatabase, s);
    }
    
    /**
     * The flag b goes unchanged to UserCardRepository.loadCards, which decides its meaning.
     */
    @Override
    public List<CreditCard> getSavedPlaces(final boolean b) {
        return UserCardRepository.INSTANCE.loadCards(this.database, b);
    }
    
    /**
     * The cards are copied into a new ArrayList before refreshCards, so changes that store makes
     * to the list itself stay off the caller's list; payment methods are passed as given.
     */
    @Override
    public void saveSavedPlaces(List<CreditCard> list, final List<PaymentGateway> list2) {
        Intrinsics.checkParameterIsNotNull((Object)list, "creditCards");
        Intrinsics.checkParameterIsNotNull((Object)list2, "paymentMethods");
        list = new ArrayList<CreditCard>((Collection<? extends CreditCard>)list);
        UserCardRepository.INSTANCE.refreshCards(this.database, this.preferences, (List<CreditCard>)list, (List<PaymentGateway>)list2);
    }
    
    /**
     * Looks up the fleet payment method for the given type key.
     */
    @Override
    public PaymentGateway getCard(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "pType");
        return FleetInfoStore.INSTANCE.getPaymentMethod(this.database, s);
    }
    
    /**
     * newDefaultToken is not null-checked, so null reaches UserCardRepository.removeCard.
     */
    @Override
    public void removeCard(final CreditCard creditCard, final String newDefaultToken) {
        Intrinsics.checkParameterIsNotNull((Object)creditCard, "creditCard");
        UserCardRepository.INSTANCE.removeCard(this.database, this.preferences, creditCard, newDefaultToken);
    }
    
    /**
     * n and n2 go to BookDao.listBooksPage unchanged as its paging arguments.
     */
    @Override
    public List<Book> getTripsPage(final int n, final int n2) {
        return BookDao.INSTANCE.listBooksPage(this.database, n, n2);
    }
    
    /**
     * Bulk form of saveTrip.
     */
    @Override
    public void saveTrips(final List<Book> list) {
        Intrinsics.checkParameterIsNotNull((Object)list, "books");
        BookDao.INSTANCE.insertBooks(this.database, list);
    }
    
    @Override
    public Book getTrip(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "bookID");
        return BookDao.INSTANCE.findBook(this.database, s);
    }
    
    /**
     * Updates the stored user from userInfo rather than deleting it; unlike saveVehicle, fleet
     * info and locations are not touched.
     */
    @Override
    public void removeVehicle(final UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull((Object)userInfo, "userInfo");
        UserCardRepository.INSTANCE.updateUser(this.database, userInfo);
    }
    
    /**
     * Default-card form of getSavedPlaces, with the same flag passed through.
     */
    @Override
    public CreditCard getSavedPlace(final boolean b) {
        return UserCardRepository.INSTANCE.loadDefaultCard(this.database, b);
    }
    
    /**
     * Sets the default local token; preferences go along with the database.
     */
    @Override
    public void setLastName(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "localToken");
        UserCardRepository.INSTANCE.setDefaultLocalToken(this.database, this.preferences, s);
    }
    
    /**
     * Same shape as setLastName, but through setDefaultCrossToken.
     */
    @Override
    public void setPhoneNumber(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "localToken");
        UserCardRepository.INSTANCE.setDefaultCrossToken(this.database, this.preferences, s);
    }
    
    /**
     * No null check here; the settings reach FleetInfoStore as given.
     */
    @Override
    public void saveSettings(final AppConfig.AdditionalServiceSettings additionalServiceSettings) {
        FleetInfoStore.INSTANCE.saveAdditionalSettings(this.database, additionalServiceSettings);
    }
    
    @Override
    public void saveTrip(final Book book) {
        Intrinsics.checkParameterIsNotNull((Object)book, "book");
        BookDao.INSTANCE.insertBook(this.database, book);
    }
    
    /**
     * Does not delete the booking: it records its pickup and destination in the recent-location
     * history, and throws if the pickup is null.
     */
    @Override
    public void removeTrip(final Book book) {
        Intrinsics.checkParameterIsNotNull((Object)book, "book");
        RecentLocationDao.INSTANCE.saveBookLocations(this.database, book);
    }
    
    /**
     * Deletes the booking whose id is s.
     */
    @Override
    public void setAvatarUrl(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "bookID");
        BookDao.INSTANCE.deleteBook(this.database, s);
    }
    
    /**
     * Updates an existing booking; saveTrip is the insert path.
     */
    @Override
    public void addTrip(final Book book) {
        Intrinsics.checkParameterIsNotNull((Object)book, "book");
        BookDao.INSTANCE.updateBook(this.database, book);
    }
    
    /**
     * Sets the ETA type rate of booking s to n.
     */
    @Override
    public void putIntValue(final String s, final int n) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        BookDao.INSTANCE.updateEtaTypeRate(this.database, s, n);
    }
    
    /**
     * Writes n as the status of booking s.
     */
    @Override
    public void setIntValueIfNotSet(final String s, final int n) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        BookDao.INSTANCE.updateStatus(this.database, s, n);
    }
    
    /**
     * Writes b as the stopped-dispatch flag of booking s.
     */
    @Override
    public void putBoolean(final String s, final boolean b) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        BookDao.INSTANCE.updateStoppedDispatch(this.database, s, b);
    }
    
    /**
     * placeLocation is not null-checked here, unlike in setLocationIfNotSet, so null reaches
     * updateDestinationStatus.
     */
    @Override
    public void putLocation(final String s, final PlaceLocation placeLocation) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        BookDao.INSTANCE.updateDestinationStatus(this.database, s, placeLocation);
    }
    
    /**
     * Stores s2 as the note of booking s.
     */
    @Override
    public void putKeyValue(final String s, final String s2) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        Intrinsics.checkParameterIsNotNull(s2, "note");
        BookDao.INSTANCE.updateNote(this.database, s, s2);
    }
    
    /**
     * Inserts a receipt; getProfile and getProfileFor read receipts back.
     */
    @Override
    public void saveProfile(final Booking booking) {
        Intrinsics.checkParameterIsNotNull((Object)booking, "receipt");
        ReceiptDao.INSTANCE.insertReceipt(this.database, booking);
    }
    
    @Override
    public Booking getProfileFor(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        return ReceiptDao.INSTANCE.findByBookId(this.database, s);
    }
    
    /**
     * Replaces the destination of booking s; both arguments must be non-null.
     */
    @Override
    public void setLocationIfNotSet(final String s, final PlaceLocation placeLocation) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        Intrinsics.checkParameterIsNotNull((Object)placeLocation, "destination");
        BookDao.INSTANCE.updateDestination(this.database, s, placeLocation);
    }
    
    /**
     * Stores the extra destinations of booking s.
     */
    @Override
    public void putLocationList(final String s, final List<PlaceLocation> list) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        Intrinsics.checkParameterIsNotNull((Object)list, "locations");
        BookDao.INSTANCE.updateExtraDestinations(this.database, s, list);
    }
    
    /**
     * Deletes the receipt stored for booking id s.
     */
    @Override
    public void setBirthday(final String s) {
        Intrinsics.checkParameterIsNotNull(s, "bookId");
        ReceiptDao.INSTANCE.deleteByBookId(this.database, s);
    }
}
