/*
 * Holds one ride booking as a serializable bean (pickup, destinations, payment, driver, vehicle
 * and fare data) and converts it to and from JSON. BookJsonAdapter.serializeBook reads the getters
 * to build a request object, choosing card, billing and corporate blocks by paymentType.
 * deserializeBook starts from the defaults set by the no-argument constructor and overwrites only
 * the keys present in a response, reading its request, time, psgInfo, drvInfo, drvCancel and
 * drvConfirm sections in a fixed order. setStatus(String) turns status text into the integer
 * status constants, and getStatusString turns those into display string resource ids. Mode and
 * RateType are written as ordinals and read back through their fromCode companions, so ordinals
 * and codes must stay aligned.
 */
package unnamed;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mivitra.barg.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Book implements Serializable {
  /**
   * serializeBook sends ordinal() as "type" and fromCode reads that number back, so the
   * declaration order fixes the wire codes: ONE_WAY 0, FROM_AIRPORT 1, TO_AIRPORT 2, HOURLY 3,
   * ROUND_TRIP 4. Reordering or inserting a constant changes what is sent unless fromCode changes
   * with it.
   */
  public enum Mode {
    ONE_WAY,
    FROM_AIRPORT,
    TO_AIRPORT,
    HOURLY,
    ROUND_TRIP;
    
    public static final ModeCompanion Companion = new ModeCompanion();
    
    public static final class ModeCompanion {
        private ModeCompanion() {}

        /**
         * Decoding never fails: codes 1 to 4 map to their modes and every other value, including
         * 0, negatives and unknown codes, falls back to ONE_WAY. For example 3 gives HOURLY and 9
         * gives ONE_WAY.
         */
        public final Book.Mode fromCode(int code) {
          switch(code) {
            case 1:
                return Book.Mode.FROM_AIRPORT;
            case 2:
                return Book.Mode.TO_AIRPORT;
            case 3:
                return Book.Mode.HOURLY;
            case 4:
                return Book.Mode.ROUND_TRIP;
            default:
                return Book.Mode.ONE_WAY;
          }
        }
    }
  }
  
  /**
   * Sent as the ordinal under "typeRate" and read back through fromCode, so the order fixes the
   * codes REGULAR 0, HOURLY 1, ROUND_TRIP 2.
   */
  public enum RateType {
    REGULAR,
    HOURLY,
    ROUND_TRIP;
    
    public static final RateTypeCompanion Companion = new RateTypeCompanion();
    
    public static final class RateTypeCompanion {
        private RateTypeCompanion() {}

        /**
         * Codes 1 and 2 map to HOURLY and ROUND_TRIP; any other value, such as 0 or 7, falls back
         * to REGULAR.
         */
        public final Book.RateType fromCode(int code) {
          switch(code) {
            case 1:
                return Book.RateType.HOURLY;
            case 2:
                return Book.RateType.ROUND_TRIP;
            default:
                return Book.RateType.REGULAR;
          }
        }
    }
  }
  
  /**
   * Values held in status. setStatus(String) produces them from server text and getStatusString
   * maps them to string resources; deserializeBook also sets PRE when a still-pending booking has
   * reservation set to true.
   */
  public static final int PENDING = 0;
  public static final int CONFIRM = 1;
  public static final int IN_CAR = 2;
  public static final int DROP_OFF = 3;
  public static final int PRE = 4;
  public static final int CONFIRM_PRE = 5;
  public static final int ARRIVED = 6;
  public static final int STATUS_NOW = 0;
  public static final int STATUS_PRE = 1;
  /**
   * Payment codes compared against paymentType in serializeBook: PERSONAL and CORPORATE send card
   * details, DIRECT_BILLING and PRE_PAID send billing fields without a card, and CASH, FLEET_CARD
   * or any other value take the default branch.
   */
  public static final int CASH = 1;
  public static final int PERSONAL = 2;
  public static final int CORPORATE = 4;
  public static final int DIRECT_BILLING = 5;
  public static final int FLEET_CARD = 6;
  public static final int PRE_PAID = 7;
  public static final int REMOVE = -1;
  public static final int REMOVE_ADD = -2;
  public static final String BOOK_NOW = "Now";
  public static final BookCompanion Companion = new BookCompanion();
  private String bookId;
  private Book.Mode mode;
  private Book.RateType typeRate;
  private String airline;
  private List<ServiceModel> bookAddServices;
  private FareDetails bookETA;
  private String bookFrom;
  private String cardHolder;
  private String cardMask;
  private String cardType;
  private String caseNumber;
  private String chargeCode;
  private String city;
  private String clientId;
  private String createdTime;
  private String companyName;
  private String corporateId;
  private String country;
  private boolean credit;
  private String crossToken;
  private boolean crossZone;
  private String currencyISO;
  private String currencySymbol;
  private GeoPoint destinations;
  private boolean dispatchImmediate;
  private boolean dispatchRideSharing;
  private String displayName;
  private String distance;
  private double distanceValue;
  private String driverAvatar;
  private String driverFirstName;
  private String driverLastName;
  private String driverPhone;
  private String driverUserId;
  private String error_message;
  private long estimateValue;
  /**
   * Raw rate code read from estimate.fare.typeRate in a response, kept apart from typeRate, which
   * deserializeBook decodes from request.typeRate.
   */
  private int etaTypeRate;
  private String fare;
  private String fleetId;
  private String flightNumber;
  private String gateway;
  /**
   * serializeBook copies only indices 0 and 1 into psgInfo.geo, so a non-null array must hold at
   * least two values.
   */
  private double[] geo;
  private int hourly;
  private String iata;
  /**
   * deserializeBook sets this to whether psgInfo is a JSON object, so a psgInfo key holding null
   * or a primitive makes it false.
   */
  private boolean isActive;
  private boolean isDestRequired;
  private String liked;
  private boolean limit;
  private String localToken;
  private double meetDriverFee;
  /**
   * Kept as text; deserializeBook stores "-1" in both book-ahead fields when the response lacks
   * the key, replacing the null left by the constructor.
   */
  private String maximumBookAhead;
  private String minimumBookAhead;
  private String msg;
  private boolean notBlackList;
  private String note;
  private boolean onDemand;
  private String packageRateId;
  private String packageRateName;
  /**
   * Compared with the payment constants above to pick the corporate and card blocks in
   * serializeBook, and also sent as request.paymentType.
   */
  private int paymentType;
  private String pickUpTime;
  private String plateNumber;
  private String policies;
  private boolean preAuthorized;
  private double preAuthorizedAmount;
  /**
   * preAuthorizedAmount and this code are read from a response only when preAuthorized comes back
   * false.
   */
  private int preAuthorizedCode;
  private int pricingType;
  private String promo;
  private String promoValue;
  private boolean rate;
  private Rating rating;
  private boolean rideSharing;
  private String route;
  private boolean sameZone;
  private boolean shareLocation;
  private String state;
  /**
   * Holds one of PENDING..ARRIVED (0..6); the String overload of setStatus maps unrecognised text
   * to 0.
   */
  private int status;
  /**
   * Nullable Boolean: getStatusString compares it with true, so null, the value after
   * construction, behaves like false.
   */
  private Boolean stoppedDispatch;
  private String street;
  private String time;
  /**
   * Set by deserializeBook from a top-level pickUpTime only when the response has no "code" key; a
   * JSON object there counts as true.
   */
  private boolean timePickUp;
  private int tip;
  private String token;
  private int travelerType;
  /**
   * Starts at -1 and travels as moreInfo.flightInfo.type in both directions.
   */
  private int type;
  private String typeAffiliateId;
  private int updateStatus;
  private String vehicleAvatar;
  private String vhcId;
  private String vhcPhone;
  private String vehicleMakeName;
  private String vehicleModelName;
  /**
   * Holds JSON array text: deserializeBook stores the array's toString and serializeBook parses
   * the text back into JSON, so any non-empty value must be valid JSON.
   */
  private String vehicleType;
  private String vehicleTypeRequest;
  private String zipCode;
  private FlightResponse.FlightInfo infoAir;
  /**
   * Sent through DestinationListTypeToken so Gson knows the element type of the list.
   */
  private List<PlaceLocation> extraDestination;
  private PlaceLocation pickup;
  private PlaceLocation destination;
  
  public final PlaceLocation getDestination() {
    return this.destination;
  }
  
  public final void setDestination(PlaceLocation destination) {
    this.destination = destination;
  }
  
  public final PlaceLocation getPickup() {
    return this.pickup;
  }
  
  public final void setPickup(PlaceLocation pickup) {
    this.pickup = pickup;
  }
  
  public final List<PlaceLocation> getExtraDestination() {
    return this.extraDestination;
  }
  
  public final void setExtraDestination(List<PlaceLocation> extraDestination) {
    this.extraDestination = extraDestination;
  }
  
  /**
   * These defaults matter beyond construction: deserializeBook starts from this constructor, so a
   * response without a key keeps the value set here, for example credit stays true and driverPhone
   * stays "". Fields not listed keep Java defaults such as null, 0 or false.
   */
  public Book() {
    this.mode = Book.Mode.ONE_WAY;
    this.typeRate = Book.RateType.REGULAR;
    this.airline = "";
    this.credit = true;
    this.crossZone = true;
    this.driverPhone = "";
    this.flightNumber = "";
    this.iata = "";
    this.isActive = true;
    this.limit = true;
    this.notBlackList = true;
    this.onDemand = true;
    this.preAuthorized = true;
    this.rate = true;
    this.sameZone = true;
    this.timePickUp = true;
    this.type = -1;
    this.vhcPhone = "";
    this.msg = "";
  }
  
  /**
   * Repeats the defaults of the no-argument constructor and only adds bookId, so a change to one
   * set of defaults must be copied to the other.
   */
  public Book(String bookId) {
    this.mode = Book.Mode.ONE_WAY;
    this.typeRate = Book.RateType.REGULAR;
    this.airline = "";
    this.credit = true;
    this.crossZone = true;
    this.driverPhone = "";
    this.flightNumber = "";
    this.iata = "";
    this.isActive = true;
    this.limit = true;
    this.notBlackList = true;
    this.onDemand = true;
    this.preAuthorized = true;
    this.rate = true;
    this.sameZone = true;
    this.timePickUp = true;
    this.type = -1;
    this.vhcPhone = "";
    this.msg = "";
    this.bookId = bookId;
  }
  
  public final Book.Mode getMode() {
    return this.mode;
  }
  
  public final void setMode(Book.Mode mode) {
    this.mode = mode;
  }
  
  public final Book.RateType getTypeRate() {
    return this.typeRate;
  }
  
  public final void setTypeRate(Book.RateType typeRate) {
    this.typeRate = typeRate;
  }
  
  public final String getAirline() {
    return this.airline;
  }
  
  public final void setAirline(String airline) {
    this.airline = airline;
  }
  
  public final List<ServiceModel> getBookAddServices() {
    return this.bookAddServices;
  }
  
  public final void setBookAddServices(List<ServiceModel> bookAddServices) {
    this.bookAddServices = bookAddServices;
  }
  
  public final FareDetails getBookETA() {
    return this.bookETA;
  }
  
  public final void setBookETA(FareDetails bookETA) {
    this.bookETA = bookETA;
  }
  
  public final String getBookFrom() {
    return this.bookFrom;
  }
  
  public final void setBookFrom(String bookFrom) {
    this.bookFrom = bookFrom;
  }
  
  public final String getBookId() {
    return this.bookId;
  }
  
  public final void setBookId(String bookId) {
    this.bookId = bookId;
  }
  
  public final String getCardHolder() {
    return this.cardHolder;
  }
  
  public final void setCardHolder(String cardHolder) {
    this.cardHolder = cardHolder;
  }
  
  public final String getCardMask() {
    return this.cardMask;
  }
  
  public final void setCardMask(String cardMask) {
    this.cardMask = cardMask;
  }
  
  public final String getCardType() {
    return this.cardType;
  }
  
  public final void setCardType(String cardType) {
    this.cardType = cardType;
  }
  
  public final String getCaseNumber() {
    return this.caseNumber;
  }
  
  public final void setCaseNumber(String caseNumber) {
    this.caseNumber = caseNumber;
  }
  
  public final String getChargeCode() {
    return this.chargeCode;
  }
  
  public final void setChargeCode(String chargeCode) {
    this.chargeCode = chargeCode;
  }
  
  public final String getCity() {
    return this.city;
  }
  
  public final void setCity(String city) {
    this.city = city;
  }
  
  public final String getClientId() {
    return this.clientId;
  }
  
  public final void setClientId(String clientId) {
    this.clientId = clientId;
  }
  
  public final String getCreatedTime() {
    return this.createdTime;
  }
  
  public final void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }
  
  public final String getCompanyName() {
    return this.companyName;
  }
  
  public final void setCompanyName(String companyName) {
    this.companyName = companyName;
  }
  
  public final String getCorporateId() {
    return this.corporateId;
  }
  
  public final void setCorporateId(String corporateId) {
    this.corporateId = corporateId;
  }
  
  public final String getCountry() {
    return this.country;
  }
  
  public final void setCountry(String country) {
    this.country = country;
  }
  
  public final boolean getCredit() {
    return this.credit;
  }
  
  public final void setCredit(boolean credit) {
    this.credit = credit;
  }
  
  public final String getCrossToken() {
    return this.crossToken;
  }
  
  public final void setCrossToken(String crossToken) {
    this.crossToken = crossToken;
  }
  
  public final boolean getCrossZone() {
    return this.crossZone;
  }
  
  public final void setCrossZone(boolean crossZone) {
    this.crossZone = crossZone;
  }
  
  public final String getCurrencyISO() {
    return this.currencyISO;
  }
  
  public final void setCurrencyISO(String currencyISO) {
    this.currencyISO = currencyISO;
  }
  
  public final String getCurrencySymbol() {
    return this.currencySymbol;
  }
  
  public final void setCurrencySymbol(String currencySymbol) {
    this.currencySymbol = currencySymbol;
  }
  
  public final GeoPoint getDestinations() {
    return this.destinations;
  }
  
  public final void setDestinations(GeoPoint destinations) {
    this.destinations = destinations;
  }
  
  public final boolean getDispatchImmediate() {
    return this.dispatchImmediate;
  }
  
  public final void setDispatchImmediate(boolean dispatchImmediate) {
    this.dispatchImmediate = dispatchImmediate;
  }
  
  public final boolean getDispatchRideSharing() {
    return this.dispatchRideSharing;
  }
  
  public final void setDispatchRideSharing(boolean dispatchRideSharing) {
    this.dispatchRideSharing = dispatchRideSharing;
  }
  
  public final String getDisplayName() {
    return this.displayName;
  }
  
  public final void setDisplayName(String displayName) {
    this.displayName = displayName;
  }
  
  public final String getDistance() {
    return this.distance;
  }
  
  public final void setDistance(String distance) {
    this.distance = distance;
  }
  
  public final double getDistanceValue() {
    return this.distanceValue;
  }
  
  public final void setDistanceValue(double distanceValue) {
    this.distanceValue = distanceValue;
  }
  
  public final String getDriverAvatar() {
    return this.driverAvatar;
  }
  
  public final void setDriverAvatar(String driverAvatar) {
    this.driverAvatar = driverAvatar;
  }
  
  public final String getDriverFirstName() {
    return this.driverFirstName;
  }
  
  public final void setDriverFirstName(String driverFirstName) {
    this.driverFirstName = driverFirstName;
  }
  
  public final String getDriverLastName() {
    return this.driverLastName;
  }
  
  public final void setDriverLastName(String driverLastName) {
    this.driverLastName = driverLastName;
  }
  
  public final String getDriverPhone() {
    return this.driverPhone;
  }
  
  public final void setDriverPhone(String driverPhone) {
    this.driverPhone = driverPhone;
  }
  
  public final String getDriverUserId() {
    return this.driverUserId;
  }
  
  public final void setDriverUserId(String driverUserId) {
    this.driverUserId = driverUserId;
  }
  
  public final String getError_message() {
    return this.error_message;
  }
  
  public final void setError_message(String error_message) {
    this.error_message = error_message;
  }
  
  public final long getEstimateValue() {
    return this.estimateValue;
  }
  
  public final void setEstimateValue(long estimateValue) {
    this.estimateValue = estimateValue;
  }
  
  public final int getEtaTypeRate() {
    return this.etaTypeRate;
  }
  
  public final void setEtaTypeRate(int etaTypeRate) {
    this.etaTypeRate = etaTypeRate;
  }
  
  public final String getFare() {
    return this.fare;
  }
  
  public final void setFare(String fare) {
    this.fare = fare;
  }
  
  public final String getFleetId() {
    return this.fleetId;
  }
  
  public final void setFleetId(String fleetId) {
    this.fleetId = fleetId;
  }
  
  public final String getFlightNumber() {
    return this.flightNumber;
  }
  
  public final void setFlightNumber(String flightNumber) {
    this.flightNumber = flightNumber;
  }
  
  public final String getGateway() {
    return this.gateway;
  }
  
  public final void setGateway(String gateway) {
    this.gateway = gateway;
  }
  
  public final double[] getGeo() {
    return this.geo;
  }
  
  public final void setGeo(double[] geo) {
    this.geo = geo;
  }
  
  public final int getHourly() {
    return this.hourly;
  }
  
  public final void setHourly(int hourly) {
    this.hourly = hourly;
  }
  
  public final String getIata() {
    return this.iata;
  }
  
  public final void setIata(String iata) {
    this.iata = iata;
  }
  
  public final FlightResponse.FlightInfo getInfoAir() {
    return this.infoAir;
  }
  
  public final void setInfoAir(FlightResponse.FlightInfo infoAir) {
    this.infoAir = infoAir;
  }
  
  public final boolean isActive() {
    return this.isActive;
  }
  
  public final void setActive(boolean isActive) {
    this.isActive = isActive;
  }
  
  public final boolean isDestRequired() {
    return this.isDestRequired;
  }
  
  public final void setDestRequired(boolean isDestRequired) {
    this.isDestRequired = isDestRequired;
  }
  
  public final String getLiked() {
    return this.liked;
  }
  
  public final void setLiked(String liked) {
    this.liked = liked;
  }
  
  public final boolean getLimit() {
    return this.limit;
  }
  
  public final void setLimit(boolean limit) {
    this.limit = limit;
  }
  
  public final String getLocalToken() {
    return this.localToken;
  }
  
  public final void setLocalToken(String localToken) {
    this.localToken = localToken;
  }
  
  public final String getMaximumBookAhead() {
    return this.maximumBookAhead;
  }
  
  public final void setMaximumBookAhead(String maximumBookAhead) {
    this.maximumBookAhead = maximumBookAhead;
  }
  
  public final String getMinimumBookAhead() {
    return this.minimumBookAhead;
  }
  
  public final void setMinimumBookAhead(String minimumBookAhead) {
    this.minimumBookAhead = minimumBookAhead;
  }
  
  public final double getMeetDriverFee() {
    return this.meetDriverFee;
  }
  
  public final void setMeetDriverFee(double meetDriverFee) {
    this.meetDriverFee = meetDriverFee;
  }
  
  public final String getMsg() {
    return this.msg;
  }
  
  public final void setMsg(String msg) {
    this.msg = msg;
  }
  
  public final boolean getNotBlackList() {
    return this.notBlackList;
  }
  
  public final void setNotBlackList(boolean notBlackList) {
    this.notBlackList = notBlackList;
  }
  
  public final String getNote() {
    return this.note;
  }
  
  public final void setNote(String note) {
    this.note = note;
  }
  
  public final boolean getOnDemand() {
    return this.onDemand;
  }
  
  public final void setOnDemand(boolean onDemand) {
    this.onDemand = onDemand;
  }
  
  public final String getPackageRateId() {
    return this.packageRateId;
  }
  
  public final void setPackageRateId(String packageRateId) {
    this.packageRateId = packageRateId;
  }
  
  public final String getPackageRateName() {
    return this.packageRateName;
  }
  
  public final void setPackageRateName(String packageRateName) {
    this.packageRateName = packageRateName;
  }
  
  public final int getPaymentType() {
    return this.paymentType;
  }
  
  public final void setPaymentType(int paymentType) {
    this.paymentType = paymentType;
  }
  
  public final String getPickUpTime() {
    return this.pickUpTime;
  }
  
  public final void setPickUpTime(String pickUpTime) {
    this.pickUpTime = pickUpTime;
  }
  
  public final String getPlateNumber() {
    return this.plateNumber;
  }
  
  public final void setPlateNumber(String plateNumber) {
    this.plateNumber = plateNumber;
  }
  
  public final String getPolicies() {
    return this.policies;
  }
  
  public final void setPolicies(String policies) {
    this.policies = policies;
  }
  
  public final boolean getPreAuthorized() {
    return this.preAuthorized;
  }
  
  public final void setPreAuthorized(boolean preAuthorized) {
    this.preAuthorized = preAuthorized;
  }
  
  public final double getPreAuthorizedAmount() {
    return this.preAuthorizedAmount;
  }
  
  public final void setPreAuthorizedAmount(double preAuthorizedAmount) {
    this.preAuthorizedAmount = preAuthorizedAmount;
  }
  
  public final int getPreAuthorizedCode() {
    return this.preAuthorizedCode;
  }
  
  public final void setPreAuthorizedCode(int preAuthorizedCode) {
    this.preAuthorizedCode = preAuthorizedCode;
  }
  
  public final int getPricingType() {
    return this.pricingType;
  }
  
  public final void setPricingType(int pricingType) {
    this.pricingType = pricingType;
  }
  
  public final String getPromo() {
    return this.promo;
  }
  
  public final void setPromo(String promo) {
    this.promo = promo;
  }
  
  public final String getPromoValue() {
    return this.promoValue;
  }
  
  public final void setPromoValue(String promoValue) {
    this.promoValue = promoValue;
  }
  
  public final boolean getRate() {
    return this.rate;
  }
  
  public final void setRate(boolean rate) {
    this.rate = rate;
  }
  
  public final Rating getRating() {
    return this.rating;
  }
  
  public final void setRating(Rating rating) {
    this.rating = rating;
  }
  
  public final boolean getRideSharing() {
    return this.rideSharing;
  }
  
  public final void setRideSharing(boolean rideSharing) {
    this.rideSharing = rideSharing;
  }
  
  public final String getRoute() {
    return this.route;
  }
  
  public final void setRoute(String route) {
    this.route = route;
  }
  
  public final boolean getSameZone() {
    return this.sameZone;
  }
  
  public final void setSameZone(boolean sameZone) {
    this.sameZone = sameZone;
  }
  
  public final boolean getShareLocation() {
    return this.shareLocation;
  }
  
  public final void setShareLocation(boolean shareLocation) {
    this.shareLocation = shareLocation;
  }
  
  public final String getState() {
    return this.state;
  }
  
  public final void setState(String state) {
    this.state = state;
  }
  
  public final int getStatus() {
    return this.status;
  }
  
  public final void setStatus(int status) {
    this.status = status;
  }
  
  public final Boolean getStoppedDispatch() {
    return this.stoppedDispatch;
  }
  
  public final void setStoppedDispatch(Boolean stoppedDispatch) {
    this.stoppedDispatch = stoppedDispatch;
  }
  
  public final String getStreet() {
    return this.street;
  }
  
  public final void setStreet(String street) {
    this.street = street;
  }
  
  public final String getTime() {
    return this.time;
  }
  
  public final void setTime(String time) {
    this.time = time;
  }
  
  public final boolean getTimePickUp() {
    return this.timePickUp;
  }
  
  public final void setTimePickUp(boolean timePickUp) {
    this.timePickUp = timePickUp;
  }
  
  public final int getTip() {
    return this.tip;
  }
  
  public final void setTip(int tip) {
    this.tip = tip;
  }
  
  public final String getToken() {
    return this.token;
  }
  
  public final void setToken(String token) {
    this.token = token;
  }
  
  public final int getTravelerType() {
    return this.travelerType;
  }
  
  public final void setTravelerType(int travelerType) {
    this.travelerType = travelerType;
  }
  
  public final int getType() {
    return this.type;
  }
  
  public final void setType(int type) {
    this.type = type;
  }
  
  public final String getTypeAffiliateId() {
    return this.typeAffiliateId;
  }
  
  public final void setTypeAffiliateId(String typeAffiliateId) {
    this.typeAffiliateId = typeAffiliateId;
  }
  
  public final int getUpdateStatus() {
    return this.updateStatus;
  }
  
  public final void setUpdateStatus(int updateStatus) {
    this.updateStatus = updateStatus;
  }
  
  public final String getVehicleAvatar() {
    return this.vehicleAvatar;
  }
  
  public final void setVehicleAvatar(String vehicleAvatar) {
    this.vehicleAvatar = vehicleAvatar;
  }
  
  public final String getVehicleMakeName() {
    return this.vehicleMakeName;
  }
  
  public final void setVehicleMakeName(String vehicleMakeName) {
    this.vehicleMakeName = vehicleMakeName;
  }
  
  public final String getVehicleModelName() {
    return this.vehicleModelName;
  }
  
  public final void setVehicleModelName(String vehicleModelName) {
    this.vehicleModelName = vehicleModelName;
  }
  
  public final String getVehicleType() {
    return this.vehicleType;
  }
  
  public final void setVehicleType(String vehicleType) {
    this.vehicleType = vehicleType;
  }
  
  public final String getVehicleTypeRequest() {
    return this.vehicleTypeRequest;
  }
  
  public final void setVehicleTypeRequest(String vehicleTypeRequest) {
    this.vehicleTypeRequest = vehicleTypeRequest;
  }
  
  public final String getVhcId() {
    return this.vhcId;
  }
  
  public final void setVhcId(String vhcId) {
    this.vhcId = vhcId;
  }
  
  public final String getVhcPhone() {
    return this.vhcPhone;
  }
  
  public final void setVhcPhone(String vhcPhone) {
    this.vhcPhone = vhcPhone;
  }
  
  public final String getZipCode() {
    return this.zipCode;
  }
  
  public final void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }
  
  // Pre-bookings and stopped dispatches keep the time-out text unless overridden below
  public final int getStatusString() {
    // Traces: status 1 gives status_confirm; status 0 with stoppedDispatch null gives
    // status_pending; status 0 with stoppedDispatch true keeps status_time_out.
    int id = R.string.status_time_out;
    switch(this.status) {
      case 1:
        id = R.string.status_confirm;
        break;
      case 2:
        id = R.string.status_pickup;
        break;
      case 3:
        id = R.string.status_drop_off;
        break;
      case 4:
        // A pre-booking that was not stopped yields 0, which is not a string resource, so callers
        // must check for 0 before resolving the id.
        if (!Intrinsics.areEqual(this.stoppedDispatch, true)) {
          id = 0;
        }
        break;
      case 5:
        id = R.string.status_confirm_reservation;
        break;
      case 6:
        id = R.string.status_arrived_waiting;
        break;
      default:
        // Covers PENDING and every code outside 1..6.
        if (!Intrinsics.areEqual(this.stoppedDispatch, true)) {
          id = R.string.status_pending;
        }
    }
    
    return id;
  }
  
  public final String getVehicleTypeAndPlat() {
    String result;
    // Joins vehicleTypeRequest with vhcId and plateNumber. With type "Sedan", vhcId "12" and plate
    // "AB1" the result is "Sedan/ 12 [AB1]"; without the plate it is "Sedan/ 12"; with only the
    // plate it is "Sedan/ AB1"; with neither it is just the type.
    if (!TextUtils.isEmpty(this.vhcId)) {
      result = !TextUtils.isEmpty(this.plateNumber) ? String.format("%s/ %s [%s]", Arrays.copyOf(new Object[]{this.vehicleTypeRequest, this.vhcId, this.plateNumber}, 3)) : String.format("%s/ %s", Arrays.copyOf(new Object[]{this.vehicleTypeRequest, this.vhcId}, 2));
      return result;
    } else {
      if (!TextUtils.isEmpty(this.plateNumber)) {
        result = String.format("%s/ %s", Arrays.copyOf(new Object[]{this.vehicleTypeRequest, this.plateNumber}, 2));
      } else {
        // With neither identifier present this returns vehicleTypeRequest as is, which can be
        // null.
        result = this.vehicleTypeRequest;
      }
      
      return result;
    }
  }
  
  public final String getVehicleModeAndMake() {
    String result;
    // An empty or null model returns the make alone, possibly null; otherwise make and model are
    // joined by one space, e.g. "MakeA ModelB".
    if (TextUtils.isEmpty(this.vehicleModelName)) {
      result = this.vehicleMakeName;
    } else {
      result = String.format("%s %s", Arrays.copyOf(new Object[]{this.vehicleMakeName, this.vehicleModelName}, 2));
    }
    
    return result;
  }
  
  // Maps the server's status text to the status constants above
  public final void setStatus(String statusStr) {
    // Example: "droppedOff" becomes 3 (DROP_OFF) and "arrived" becomes 6 (ARRIVED). Any other text
    // falls to 0 (PENDING), and a null argument throws NullPointerException from the String
    // switch.
    int statusCode;
    switch(statusStr) {
      case "engaged":
        statusCode = 2;
        break;
      case "booked":
        statusCode = 1;
        break;
      case "confirmed":
        statusCode = 5;
        break;
      case "arrived":
        statusCode = 6;
        break;
      case "pre":
        statusCode = 4;
        break;
      case "droppedOff":
        statusCode = 3;
        break;
      default:
        statusCode = 0;
    }
    
    this.status = statusCode;
  }
  
  /**
   * Identity is the bookId alone, matching equals, so two Books with the same id count as equal in
   * sets and maps whatever their other fields hold; bookId must be set before the object is
   * hashed.
   */
  @Override
  public int hashCode() {
    return this.bookId.hashCode();
  }
  
  @Override
  public boolean equals(Object obj) {
    // Intrinsics.areEqual compares null-safely, so two Books whose ids are both null are equal.
    return obj instanceof Book && Intrinsics.areEqual(((Book)obj).bookId, this.bookId);
  }
  
  /**
   * Uses the raw Gson serializer and deserializer interfaces; serialize and deserialize at the end
   * cast to and from Book and delegate to the typed methods.
   */
  public static final class BookJsonAdapter implements JsonSerializer, JsonDeserializer {
    /**
     * Builds the request body: top-level booking fields, a psgInfo and/or corporateInfo object
     * chosen by payment type, and a nested "request" object with places, time, pricing, vehicle,
     * flight and estimate data. The context argument goes unused; nested values are written by a
     * separate Gson.
     */
    public JsonElement serializeBook(Book book, Type typeOfSrc, JsonSerializationContext context) {
      // A plain Gson instance writes nested objects by reflection with default settings, so
      // adapters registered on the caller's Gson do not apply to pickup, destinations, flight info
      // or fare.
      Gson gson = new Gson();
      JsonObject bookObject = new JsonObject();
      bookObject.addProperty("platform", "Android");
      bookObject.addProperty("bookFrom", book.getBookFrom());
      bookObject.addProperty("pricingType", book.getPricingType());
      bookObject.addProperty("travelerType", book.getTravelerType());
      bookObject.addProperty("pegasus", true);
      // One JsonObject is filled in whichever branch runs; depending on the branch it ends up
      // under psgInfo, under corporateInfo, or nowhere.
      JsonObject psgInfo = new JsonObject();
      JsonObject corporateInfo;
      Map<String, String> creditInfo;
      switch(book.getPaymentType()) {
        // PERSONAL: card tokens and billing address go into psgInfo.creditInfo.
        case 2:
          creditInfo = new HashMap<>();
          creditInfo.put("localToken", book.getLocalToken());
          creditInfo.put("crossToken", book.getCrossToken());
          creditInfo.put("gateway", book.getGateway());
          creditInfo.put("cardMask", book.getCardMask());
          // Optional card and address fields are replaced with "" when null, so they go out as
          // empty strings; localToken, crossToken, gateway and cardMask are passed as they are.
          creditInfo.put("cardType", book.getCardType() != null ? book.getCardType() : "");
          creditInfo.put("cardHolder", book.getCardHolder() != null ? book.getCardHolder() : "");
          creditInfo.put("street", book.getStreet() != null ? book.getStreet() : "");
          creditInfo.put("city", book.getCity() != null ? book.getCity() : "");
          creditInfo.put("state", book.getState() != null ? book.getState() : "");
          creditInfo.put("zipCode", book.getZipCode() != null ? book.getZipCode() : "");
          creditInfo.put("country", book.getCountry() != null ? book.getCountry() : "");
          psgInfo.add("creditInfo", gson.toJsonTree(creditInfo));
          bookObject.add("psgInfo", psgInfo);
          // For travelerType 1 a separate corporateInfo object carrying only corporateId is added
          // next to psgInfo.
          if (book.getTravelerType() == 1) {
            corporateInfo = new JsonObject();
            corporateInfo.addProperty("corporateId", book.getCorporateId());
            bookObject.add("corporateInfo", corporateInfo);
          }
          break;
        // CORPORATE: card details and billing fields go into the same object, which is stored
        // under corporateInfo; no psgInfo key is added in this branch.
        case 4:
          creditInfo = new HashMap<>();
          creditInfo.put("localToken", book.getLocalToken());
          creditInfo.put("crossToken", book.getCrossToken());
          creditInfo.put("gateway", book.getGateway());
          creditInfo.put("cardMask", book.getCardMask());
          creditInfo.put("cardType", book.getCardType() != null ? book.getCardType() : "");
          creditInfo.put("cardHolder", book.getCardHolder() != null ? book.getCardHolder() : "");
          creditInfo.put("street", book.getStreet() != null ? book.getStreet() : "");
          creditInfo.put("city", book.getCity() != null ? book.getCity() : "");
          creditInfo.put("state", book.getState() != null ? book.getState() : "");
          creditInfo.put("zipCode", book.getZipCode() != null ? book.getZipCode() : "");
          creditInfo.put("country", book.getCountry() != null ? book.getCountry() : "");
          psgInfo.add("creditInfo", gson.toJsonTree(creditInfo));
          psgInfo.addProperty("clientCaseMatter", book.getClientId());
          psgInfo.addProperty("chargeCode", book.getChargeCode());
          psgInfo.addProperty("corporateId", book.getCorporateId());
          bookObject.add("corporateInfo", psgInfo);
          break;
        // DIRECT_BILLING and PRE_PAID: billing fields without card data go under corporateInfo,
        // and corporateId is included only for travelerType 1.
        case 5:
        case 7:
          psgInfo.addProperty("clientCaseMatter", book.getClientId());
          psgInfo.addProperty("chargeCode", book.getChargeCode());
          if (book.getTravelerType() == 1) {
            psgInfo.addProperty("corporateId", book.getCorporateId());
          }
          
          bookObject.add("corporateInfo", psgInfo);
          break;
        // CASH, FLEET_CARD and any other code send no card data; only travelerType 1 adds a
        // corporateInfo with corporateId.
        default:
          if (book.getTravelerType() == 1) {
            corporateInfo = new JsonObject();
            corporateInfo.addProperty("corporateId", book.getCorporateId());
            bookObject.add("corporateInfo", corporateInfo);
          }
      }
      
      // Only the PERSONAL branch stored psgInfo on bookObject, so only there does the same object
      // get shareLocation and geo added next to creditInfo; other branches start a fresh psgInfo.
      // Re-adding it under psgInfo afterwards replaces the key with that object.
      JsonObject passengerInfo = bookObject.has("psgInfo") ? bookObject.getAsJsonObject("psgInfo") : new JsonObject();
      passengerInfo.addProperty("shareLocation", book.getShareLocation());

      // Copies the first two coordinates into a list, so [1.5, 2.5] is written as psgInfo.geo
      // [1.5, 2.5] in the same order.
      if (book.getGeo() != null) {
        List<Double> geo = new ArrayList<Double>();
        geo.add(book.getGeo()[0]);
        geo.add(book.getGeo()[1]);
        passengerInfo.add("geo", gson.toJsonTree(geo));
      }
      
      bookObject.add("psgInfo", passengerInfo);
      JsonObject request = new JsonObject();
      request.add("pickup", gson.toJsonTree(book.getPickup()));
      // The type token carries the element type that the erased List would lose.
      request.add("extraDestination", gson.toJsonTree(book.getExtraDestination(), (new DestinationListTypeToken()).getType()));
      // services is written only for a non-empty list, so null and empty lists both leave the key
      // out.
      if (book.getBookAddServices() != null && !book.getBookAddServices().isEmpty()) {
        request.add("services", ServiceModel.Companion.toJson(book.getBookAddServices()));
      }
      
      // destination is optional and omitted when null; pickup above is always written.
      if (book.getDestination() != null) {
        request.add("destination", gson.toJsonTree(book.getDestination()));
      }
      
      request.addProperty("pickUpTime", book.getPickUpTime());
      request.addProperty("paymentType", book.getPaymentType());
      // promoValue is sent only together with a non-empty promo code.
      if (!TextUtils.isEmpty(book.getPromo())) {
        request.addProperty("promo", book.getPromo());
        request.addProperty("promoValue", book.getPromoValue());
      }
      
      request.addProperty("tip", book.getTip());
      request.addProperty("hourly", book.getHourly());
      request.addProperty("packageRateId", book.getPackageRateId());
      request.addProperty("packageRateName", book.getPackageRateName());
      // Ordinals are the wire codes; they match the fromCode mappings deserializeBook uses, e.g.
      // HOURLY mode is sent as 3 and read back as HOURLY.
      request.addProperty("type", book.getMode().ordinal());
      request.addProperty("typeRate", book.getTypeRate().ordinal());
      if (!TextUtils.isEmpty(book.getVehicleType())) {
        // The stored vehicleType text is parsed back into a JSON value; malformed text makes
        // JsonParser throw, which is not caught here.
        JsonElement jsonVehicleType = new JsonParser().parse(book.getVehicleType());
        request.add("vehicleType", jsonVehicleType);
      }
      
      // An affiliate vehicle type replaces any vehicle type set above
      if (!TextUtils.isEmpty(book.getTypeAffiliateId())) {
        JsonArray affiliateTypes = new JsonArray();
        affiliateTypes.add(book.getTypeAffiliateId());
        request.add("vehicleType", affiliateTypes);
      }
      
      request.addProperty("vehicleTypeRequest", book.getVehicleTypeRequest());
      request.addProperty("fleetId", book.getFleetId());
      request.addProperty("note", book.getNote());
      request.addProperty("rideSharing", book.getRideSharing());
      // flightInfo starts as a reflective copy of infoAir when present, then the four fields below
      // overwrite any keys of the same name.
      JsonObject flightInfo = new JsonObject();
      if (book.getInfoAir() != null) {
        flightInfo = gson.toJsonTree(book.getInfoAir()).getAsJsonObject();
      }
      
      flightInfo.addProperty("airline", book.getAirline());
      flightInfo.addProperty("flightNumber", book.getFlightNumber());
      flightInfo.addProperty("iata", book.getIata());
      flightInfo.addProperty("type", book.getType());
      JsonObject moreInfo = new JsonObject();
      moreInfo.add("flightInfo", flightInfo);
      request.add("moreInfo", moreInfo);
      // The estimate block is written only when bookETA exists; distance, time and estimateValue
      // from this Book sit next to the fare object.
      if (book.getBookETA() != null) {
        FareDetails bookETA = book.getBookETA();
        // This nulls packages on the FareDetails held by the Book itself, not on a copy, so the
        // change persists after serialization; it is done before toJsonTree so packages are left
        // out of the fare.
        bookETA.setPackages(null);
        JsonObject fare = gson.toJsonTree(book.getBookETA()).getAsJsonObject();
        JsonObject estimate = new JsonObject();
        estimate.addProperty("distance", book.getDistance());
        estimate.addProperty("distanceValue", book.getDistanceValue());
        estimate.addProperty("time", book.getTime());
        estimate.addProperty("estimateValue", book.getEstimateValue());
        estimate.add("fare", fare);
        request.add("estimate", estimate);
      }
      
      bookObject.add("request", request);
      return bookObject;
    }
    
    /**
     * Reads a booking from a response into a fresh Book carrying the constructor defaults; each
     * value is set only when its key exists. Later sections can overwrite earlier ones: a
     * top-level pickup replaces request.pickup, drvCancel or drvConfirm can replace driver fields
     * from drvInfo, and zoneSupport can force crossZone. typeOfT and context go unused.
     */
    public Book deserializeBook(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      Book order = new Book();
      JsonObject bookObject = json.getAsJsonObject();
      if (bookObject.has("pricingType")) {
        order.setPricingType(bookObject.get("pricingType").getAsInt());
      }
      
      if (bookObject.has("travelerType")) {
        order.setTravelerType(bookObject.get("travelerType").getAsInt());
      }
      
      // The request section mirrors what serializeBook writes under "request", so a serialized
      // booking read back here restores places, payment type, services, flight info, vehicle type
      // and the mode and rate enums.
      if (bookObject.has("request")) {
        JsonObject request = bookObject.getAsJsonObject("request");
        if (request.has("pickup")) {
          order.setPickup(PlaceLocation.Companion.parse(request.get("pickup")));
        }
        
        if (request.has("vehicleTypeRequest")) {
          order.setVehicleTypeRequest(request.get("vehicleTypeRequest").getAsString());
        }
        
        if (request.has("note")) {
          order.setNote(request.get("note").getAsString());
        }
        
        if (request.has("promoValue")) {
          order.setPromoValue(request.get("promoValue").getAsString());
        }
        
        if (request.has("destination")) {
          order.setDestination(PlaceLocation.Companion.parse(request.get("destination")));
        }
        
        if (request.has("extraDestination")) {
          // PlaceLocation.Companion.parseList builds the list from the JSON element as given.
          order.setExtraDestination(PlaceLocation.Companion.parseList(request.get("extraDestination")));
        }
        
        if (request.has("paymentType")) {
          order.setPaymentType(request.get("paymentType").getAsInt());
        }
        
        if (request.has("services")) {
          order.setBookAddServices(ServiceModel.Companion.fromJson2(request.get("services")));
        }
        
        if (request.has("moreInfo")) {
          JsonObject moreInfo = request.get("moreInfo").getAsJsonObject();
          if (moreInfo.has("flightInfo")) {
            JsonObject flightInfo = moreInfo.get("flightInfo").getAsJsonObject();
            if (flightInfo.has("airline")) {
              order.setAirline(flightInfo.get("airline").getAsString());
            }
            
            if (flightInfo.has("flightNumber")) {
              order.setFlightNumber(flightInfo.get("flightNumber").getAsString());
            }
            
            if (flightInfo.has("iata")) {
              order.setIata(flightInfo.get("iata").getAsString());
            }
            
            if (flightInfo.has("type")) {
              order.setType(flightInfo.get("type").getAsInt());
            }
          }
        }
        
        // Only three values are taken from estimate.fare: meetDriverFee, route and the rate code
        // stored in etaTypeRate.
        if (request.has("estimate")) {
          JsonObject estimate = request.getAsJsonObject("estimate");
          if (estimate.has("fare")) {
            JsonObject fare = estimate.getAsJsonObject("fare");
            if (fare.has("meetDriverFee")) {
              order.setMeetDriverFee(fare.get("meetDriverFee").getAsDouble());
            }
            
            if (fare.has("route")) {
              order.setRoute(fare.get("route").getAsString());
            }
            
            if (fare.has("typeRate")) {
              order.setEtaTypeRate(fare.get("typeRate").getAsInt());
            }
          }
        }
        
        // A vehicleType that is not an array makes getAsJsonArray throw; the exception is printed
        // and vehicleType stays null, so the rest of the booking still parses.
        try {
          if (request.has("vehicleType")) {
            if (!request.get("vehicleType").isJsonNull()) {
              order.setVehicleType(request.get("vehicleType").getAsJsonArray().toString());
            }
          }
        } catch (Exception e) {
          ThrowableExtension.printStackTrace(e);
        }
        
        // rideSharing is always assigned here, false when the key is absent.
        boolean rideSharing;
        if (request.has("rideSharing")) {
          rideSharing = request.get("rideSharing").getAsBoolean();
        } else {
          rideSharing = false;
        }
        
        order.setRideSharing(rideSharing);
        // Unknown codes fall back through fromCode to REGULAR and ONE_WAY rather than failing.
        if (request.has("typeRate")) {
          order.setTypeRate(RateType.Companion.fromCode(request.get("typeRate").getAsInt()));
        }
        
        if (request.has("type")) {
          order.setMode(Mode.Companion.fromCode(request.get("type").getAsInt()));
        }
      }
      
      // dispatchRideSharing is always set, defaulting to false when the key is absent.
      boolean dispatchRideSharing;
      if (bookObject.has("dispatchRideSharing")) {
        dispatchRideSharing = bookObject.get("dispatchRideSharing").getAsBoolean();
      } else {
        dispatchRideSharing = false;
      }
      
      order.setDispatchRideSharing(dispatchRideSharing);
      // A top-level pickup is used only when the response also has a "code" key, and then it
      // replaces any pickup read from request.
      if (bookObject.has("pickup") && bookObject.has("code")) {
        order.setPickup(PlaceLocation.Companion.parse(bookObject.get("pickup")));
      }
      
      // time.pickUpTime is read first; a top-level pickUpTime in a response with "code" overwrites
      // it below.
      if (bookObject.has("time")) {
        JsonObject time = bookObject.get("time").getAsJsonObject();
        if (time.has("pickUpTime")) {
          order.setPickUpTime(time.get("pickUpTime").getAsString());
        }
        
        if (time.has("created")) {
          order.setCreatedTime(time.get("created").getAsString());
        }
      }
      
      // The "code" key selects the meaning: with it, pickUpTime is the pickup time text; without
      // it, the value is a boolean flag stored in timePickUp, and an object value counts as true.
      if (bookObject.has("pickUpTime")) {
        if (bookObject.has("code")) {
          order.setPickUpTime(bookObject.get("pickUpTime").getAsString());
        } else {
          boolean timePickUp;
          if (!bookObject.get("pickUpTime").isJsonObject()) {
            timePickUp = bookObject.get("pickUpTime").getAsBoolean();
          } else {
            timePickUp = true;
          }
          
          order.setTimePickUp(timePickUp);
        }
      }
      
      // Example: status "pending-like" text not among the six known values maps to 0, and if
      // reservation is true it then becomes "pre", i.e. PRE (4). Known texts such as "booked" stay
      // as mapped.
      if (bookObject.has("status")) {
        order.setStatus(bookObject.get("status").getAsString());
        if (order.getStatus() == 0 && bookObject.has("reservation")) {
          if (bookObject.get("reservation").getAsBoolean()) {
            order.setStatus("pre");
          }
        }
      }
      
      if (bookObject.has("dispatchImmediate")) {
        order.setDispatchImmediate(bookObject.get("dispatchImmediate").getAsBoolean());
      }
      
      if (bookObject.has("bookId")) {
        order.setBookId(bookObject.get("bookId").getAsString());
      }
      
      if (bookObject.has("token")) {
        order.setToken(bookObject.get("token").getAsString());
      }
      
      if (bookObject.has("bookFrom")) {
        order.setBookFrom(bookObject.get("bookFrom").getAsString());
      }
      
      if (bookObject.has("currencySymbol")) {
        order.setCurrencySymbol(bookObject.get("currencySymbol").getAsString());
      }
      
      if (bookObject.has("currencyISO")) {
        order.setCurrencyISO(bookObject.get("currencyISO").getAsString());
      }
      
      if (bookObject.has("fleetId")) {
        order.setFleetId(bookObject.get("fleetId").getAsString());
      }
      
      // isActive records whether psgInfo is a JSON object; shareLocation is read only in that
      // case.
      if (bookObject.has("psgInfo")) {
        order.setActive(bookObject.get("psgInfo").isJsonObject());
        if (bookObject.get("psgInfo").isJsonObject()) {
          JsonObject psgInfo = bookObject.getAsJsonObject("psgInfo");
          if (psgInfo.has("shareLocation")) {
            order.setShareLocation(psgInfo.get("shareLocation").getAsBoolean());
          }
        }
      }
      
      // A null drvInfo is skipped whole. Only companyName, caseNumber, rating, avatar and vhcPhone
      // are checked for JSON null; the other keys are read directly as strings or objects.
      if (bookObject.has("drvInfo")) {
        if (!bookObject.get("drvInfo").isJsonNull()) {
          JsonObject driverInfo = bookObject.getAsJsonObject("drvInfo");
          if (driverInfo.has("companyName")) {
            if (!driverInfo.get("companyName").isJsonNull()) {
              order.setCompanyName(driverInfo.get("companyName").getAsString());
            }
          }
          
          if (driverInfo.has("caseNumber")) {
            if (!driverInfo.get("caseNumber").isJsonNull()) {
              order.setCaseNumber(driverInfo.get("caseNumber").getAsString());
            }
          }
          
          if (driverInfo.has("plateNumber")) {
            order.setPlateNumber(driverInfo.get("plateNumber").getAsString());
          }
          
          if (driverInfo.has("liked")) {
            order.setLiked(driverInfo.get("liked").getAsString());
          }
          
          if (driverInfo.has("rating")) {
            if (!driverInfo.get("rating").isJsonNull()) {
              // Rating and GeoPoint are filled by a new Gson instance through reflection, using
              // field names stars, times and geo.
              order.setRating((new Gson()).fromJson(driverInfo.get("rating").getAsJsonObject(), Rating.class));
            }
          }
          
          if (driverInfo.has("destinations")) {
            order.setDestinations((new Gson()).fromJson(driverInfo.get("destinations").getAsJsonObject(), GeoPoint.class));
          }
          
          if (driverInfo.has("firstName")) {
            order.setDriverFirstName(driverInfo.get("firstName").getAsString());
          }
          
          if (driverInfo.has("lastName")) {
            order.setDriverLastName(driverInfo.get("lastName").getAsString());
          }
          
          if (driverInfo.has("avatar")) {
            if (!driverInfo.get("avatar").isJsonNull()) {
              order.setDriverAvatar(driverInfo.get("avatar").getAsString());
            }
          }
          
          if (driverInfo.has("driverPhone")) {
            order.setDriverPhone(driverInfo.get("driverPhone").getAsString());
          }
          
          if (driverInfo.has("userId")) {
            order.setDriverUserId(driverInfo.get("userId").getAsString());
          }
          
          if (driverInfo.has("vhcId")) {
            order.setVhcId(driverInfo.get("vhcId").getAsString());
          }
          
          if (driverInfo.has("vehicleAvatar")) {
            order.setVehicleAvatar(driverInfo.get("vehicleAvatar").getAsString());
          }
          
          if (driverInfo.has("vhcPhone")) {
            if (!driverInfo.get("vhcPhone").isJsonNull()) {
              order.setVhcPhone(driverInfo.get("vhcPhone").getAsString());
            }
          }
          
          if (driverInfo.has("vehicleMakeName")) {
            order.setVehicleMakeName(driverInfo.get("vehicleMakeName").getAsString());
          }
          
          if (driverInfo.has("vehicleModelName")) {
            order.setVehicleModelName(driverInfo.get("vehicleModelName").getAsString());
          }
        }
      }
      
      // Driver cancel info, when present, takes precedence over driver confirm info
      boolean handledCancel = false;
      if (bookObject.has("drvCancel")) {
        if (!bookObject.get("drvCancel").isJsonNull()) {
          JsonObject jsonObject = bookObject.getAsJsonObject("drvCancel");
          // The cancel status is applied only when the booking is still at PENDING (0) after the
          // top-level status and reservation handling.
          if (jsonObject.has("status") && order.getStatus() == 0) {
            order.setStatus(jsonObject.get("status").getAsString());
          }
          
          if (jsonObject.has("driverPhone")) {
            String phone = jsonObject.get("driverPhone").getAsString();
            // A phone that differs from the one already held, including the default "", replaces
            // it and clears plateNumber, so a plate read from drvInfo for another phone is
            // dropped. Example: drvInfo phone "A" with plate "X", then drvCancel phone "B", leaves
            // phone "B" and plate null.
            if (!Intrinsics.areEqual(phone, order.getDriverPhone())) {
              order.setDriverPhone(phone);
              order.setPlateNumber(null);
            }
          }
          
          if (jsonObject.has("fleetId")) {
            order.setFleetId(jsonObject.get("fleetId").getAsString());
          }
          
          if (jsonObject.has("userId")) {
            order.setDriverUserId(jsonObject.get("userId").getAsString());
          }
          
          // Set only when a non-null drvCancel object was read; a JSON null drvCancel still lets
          // drvConfirm be used.
          handledCancel = true;
        }
      }
      
      // drvConfirm is read with the same rules as drvCancel: status only while still pending, and
      // a new phone clears the plate.
      if (!handledCancel && bookObject.has("drvConfirm")) {
        if (!bookObject.get("drvConfirm").isJsonNull()) {
          JsonObject jsonObject = bookObject.getAsJsonObject("drvConfirm");
          if (jsonObject.has("status") && order.getStatus() == 0) {
            order.setStatus(jsonObject.get("status").getAsString());
          }
          
          if (jsonObject.has("driverPhone")) {
            String phone = jsonObject.get("driverPhone").getAsString();
            if (!Intrinsics.areEqual(phone, order.getDriverPhone())) {
              order.setDriverPhone(phone);
              order.setPlateNumber(null);
            }
          }
          
          if (jsonObject.has("fleetId")) {
            order.setFleetId(jsonObject.get("fleetId").getAsString());
          }
          
          if (jsonObject.has("userId")) {
            order.setDriverUserId(jsonObject.get("userId").getAsString());
          }
        }
      }
      
      if (bookObject.has("promo")) {
        order.setPromo(bookObject.get("promo").getAsString());
      }
      
      // crossZone comes from its own key first; a zoneSupport object then forces it to true, so
      // this order must stay.
      if (bookObject.has("crossZone")) {
        order.setCrossZone(bookObject.get("crossZone").getAsBoolean());
      }
      
      if (bookObject.has("zoneSupport")) {
        if (bookObject.get("zoneSupport").isJsonObject()) {
          order.setCrossZone(true);
        }
      }
      
      if (bookObject.has("sameZone")) {
        order.setSameZone(bookObject.get("sameZone").getAsBoolean());
      }
      
      if (bookObject.has("limit")) {
        order.setLimit(bookObject.get("limit").getAsBoolean());
      }
      
      if (bookObject.has("rate")) {
        order.setRate(bookObject.get("rate").getAsBoolean());
      }
      
      if (bookObject.has("onDemand")) {
        order.setOnDemand(bookObject.get("onDemand").getAsBoolean());
      }
      
      if (bookObject.has("error_message")) {
        order.setError_message(bookObject.get("error_message").getAsString());
      }
      
      if (bookObject.has("stoppedDispatch")) {
        order.setStoppedDispatch(bookObject.get("stoppedDispatch").getAsBoolean());
      }
      
      if (bookObject.has("notBlackList")) {
        order.setNotBlackList(bookObject.get("notBlackList").getAsBoolean());
      }
      
      if (bookObject.has("credit")) {
        order.setCredit(bookObject.get("credit").getAsBoolean());
      }
      
      // One variable is reused for both limits: each is the server text when present and "-1"
      // otherwise.
      String bookAhead;
      if (bookObject.has("minimumBookAhead")) {
        bookAhead = bookObject.get("minimumBookAhead").getAsString();
      } else {
        bookAhead = "-1";
      }
      
      order.setMinimumBookAhead(bookAhead);
      if (bookObject.has("maximumBookAhead")) {
        bookAhead = bookObject.get("maximumBookAhead").getAsString();
      } else {
        bookAhead = "-1";
      }
      
      order.setMaximumBookAhead(bookAhead);
      // A preAuthorized value that is a JSON object is ignored and the default true stays. Amount
      // and code are read only when the flag is false.
      if (bookObject.has("preAuthorized")) {
        if (!bookObject.get("preAuthorized").isJsonObject()) {
          order.setPreAuthorized(bookObject.get("preAuthorized").getAsBoolean());
          if (!order.getPreAuthorized()) {
            if (bookObject.has("preAuthorizedAmount")) {
              order.setPreAuthorizedAmount(bookObject.get("preAuthorizedAmount").getAsDouble());
            }
            
            if (bookObject.has("preAuthorizedCode")) {
              order.setPreAuthorizedCode(bookObject.get("preAuthorizedCode").getAsInt());
            }
          }
        }
      }
      
      return order;
    }
    
    /**
     * src must be a Book, or the cast throws ClassCastException.
     */
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      return this.serializeBook((Book)src, typeOfSrc, context);
    }
    
    /**
     * Returns the Book built by deserializeBook as an Object.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return this.deserializeBook(json, typeOfT, context);
    }
  }
  
  /**
   * Inner, non-static class holding a raw coordinate array read from drvInfo.destinations.
   */
  public final class GeoPoint implements Serializable {
    private double[] geo;
    
    public final double[] getGeo() {
      return this.geo;
    }
    
    public final void setGeo(double[] geo) {
      this.geo = geo;
    }
    
    /**
     * Writes the value at index 1, a comma, then the value at index 0; [10.5, 20.25] becomes
     * "20.25,10.5". The array must be non-null with at least two entries.
     */
    public final String getLatLngString() {
      StringBuilder builder = new StringBuilder();
      return builder.append(this.geo[1]).append(",").append(this.geo[0]).toString();
    }
    
    public GeoPoint(double[] geo) {
      this.geo = geo;
    }
  }
  
  
  /**
   * Inner class filled by Gson from drvInfo.rating with two integer counts, stars and times.
   */
  public final class Rating implements Serializable {
    private int stars;
    private int times;
    
    public final int getTimes() {
      return this.times;
    }
    
    public final void setTimes(int times) {
      this.times = times;
    }
    
    public final int getStars() {
      return this.stars;
    }
    
    public final void setStars(int stars) {
      this.stars = stars;
    }
  }
  
  /**
   * Empty holder whose only constructor is private; Book.Companion is its single instance.
   */
  public static final class BookCompanion {
    private BookCompanion() {}
  }
}
