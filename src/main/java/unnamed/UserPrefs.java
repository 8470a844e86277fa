/*
 * Defines the contract for the user state the app keeps: session and verification flags, profile
 * fields, trips, cards, saved places, locations and app settings. Alongside the typed accessors
 * sit generic writers keyed by a String, and several of those have IfNotSet variants that take a
 * fallback value instead. attachContext hands the implementation an Android Context. The interface
 * carries no behaviour of its own, so how and where each value is kept depends on the implementing
 * class.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public interface UserPrefs {

  boolean hasSession();

  boolean isPhoneVerified();

  boolean isProfileComplete();

  String getSessionId();

  String getDeviceId();

  void setFirstName(String firstName);

  void setLastName(String lastName);

  void setPhoneNumber(String phoneNumber);

  void setAvatarUrl(String avatarUrl);

  int getNotificationCount();

  String getReferralCode();

  boolean isVerified();

  String getWaitingForProcessLabel();

  void saveCredentials(String token, String displayName, String phone);

  void clearSession();

  boolean isOnboarded();

  void saveTrip(Book trip);

  Book getTrip(String bookId);

  void removeTrip(Book trip);

  void saveTrips(List<Book> trips);

  void removeValue(String key);

  boolean isReady();

  void setStringIfNotSet(String key, String fallback);

  void saveAddress(String origin, String destination, String pickup, String dropoff, String city);

  void putBoolean(String key, boolean value);

  void saveVehicle(UserInfo vehicle);

  UserInfo getVehicle();

  void putString(String key, String value);

  boolean isDriverMode();

  void putIntValue(String key, int value);

  /**
   * Returns the stored keys as an array, matching the String keys taken by the put, remove and
   * clear methods.
   */
  String[] getAllKeys();

  String[] getRecentSearches();

  List<CreditCard> getSavedPlaces(boolean includeDeleted);

  /**
   * Places and gateways are saved in one call, so callers supply both lists together.
   */
  void saveSavedPlaces(List<CreditCard> places, List<PaymentGateway> cards);

  String[] getFavoriteIds();

  List<PlaceLocation> getRecentLocations();

  void saveSettings(AppConfig.AdditionalServiceSettings rates);

  AppConfig.AdditionalServiceSettings getSettings();

  void setIntValueIfNotSet(String key, int fallback);

  void saveWallet(FleetConfig wallet);

  boolean isBiometricEnabled();

  void putLocation(String key, PlaceLocation location);

  String getPhoneNumber();

  CreditCard getSavedPlace(boolean allowFallback);

  void clearKey(String key);

  String getGender();

  String getDisplayName();

  String getBirthday();

  void setBirthday(String birthday);

  void putLocationList(String key, List<PlaceLocation> locations);

  void resetCache();

  HashMap<String, String> getCustomFields();

  boolean isLocationShared();

  void setLocationIfNotSet(String key, PlaceLocation fallback);

  boolean isTermsAccepted();

  int getAppVersion();

  PlaceLocation getOrigin();

  /**
   * Returns the saved profile.
   */
  Booking getProfile();

  void putKeyValue(String key, String value);

  void saveProfile(Booking profile);

  boolean isFirstLaunch();

  /**
   * Takes the card to remove together with a replacement default token in the same call.
   */
  void removeCard(CreditCard card, String newDefaultToken);

  long getLastSyncTime();

  PlaceLocation getDestination();

  String getFirstName();

  boolean isSynced();

  FleetConfig getWallet();

  AppConfig.AboutSettings getSortOrder();

  List<Book> getTripsPage(int offsetId, int pageSize);

  void saveRoute(PlaceLocation origin, PlaceLocation destination);

  String getUserId();

  Booking getProfileFor(String userId);

  /**
   * The only member taking an Android Context, which any Context-dependent implementation receives
   * through it.
   */
  void attachContext(Context context);

  boolean isNotificationsEnabled();

  String getUserEmail();

  void removeVehicle(UserInfo current);

  String getLanguage();

  boolean isRememberMe();

  boolean isPushEnabled();

  boolean hasUser();

  PaymentGateway getCard(String cardNumber);

  String getAvatarUrl();

  void addTrip(Book trip);

  String getCurrency();

  String getCountry();
}
