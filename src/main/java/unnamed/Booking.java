/*
 * Holds one trip's record as a serializable set of mutable fields: places, people, currency codes,
 * fee amounts with their on/off flags, ratings, and the payment or cancellation status text in
 * paidBy. Almost every member is a plain getter or setter over one field, and no setter checks or
 * derives anything on write. Derivation happens on read in three places: getPaiByString turns the
 * paidBy text into an Android string resource id, getCommissionvarue turns the stored commission
 * into an amount using subTotal and commissionType, and getTimeZoneDestination falls back to the
 * default time zone. The string constants at the end spell out paidBy texts, most of which that
 * switch recognises.
 */
package unnamed;

import com.mivitra.barg.R;

import java.io.Serializable;
import java.util.List;
import java.util.TimeZone;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class shape; adding, removing or retyping a field changes it, and bookings serialized before
 * such a change then fail to read back.
 */
public final class Booking implements Serializable {
  private String bookId;

  private String bookFrom;

  private String completedTime;

  private String timeZoneDestination;

  private String pickup;

  private String destination;

  private boolean airportActive;

  private double airportSurcharge;

  private boolean heavyTrafficActive;

  private double heavyTraffic;

  private boolean meetDriverActive;

  private double meetDriverFee;

  private boolean rushHourActive;

  private double rushHour;

  private boolean techFeeActive;

  private double techFee;

  private boolean taxActive;

  private double tax;

  private boolean tipActive;

  private double tip;

  private boolean tollFeeActive;

  private double tollFee;

  private int vehicleRate;

  private int driverRate;

  private double total;

  private double totalCharged;

  private double subTotal;

  private double fare;

  /**
   * Raw commission figure; getCommissionvarue returns 0 for zero or negative values and may turn
   * it into a percentage of subTotal, so read it through that method rather than relying on the
   * stored number.
   */
  private double commissionvarue;

  private double promoAmount;

  private double partnerCommission;

  private String customerName;

  private String currencyISO;

  private String currencyISOCharged;

  private String receiptComment;

  private String driverName;

  private String plateNumber;

  private String paidBy;

  private boolean otherFeeActive;

  private double otherFees;

  private int isMinimum;

  /**
   * Read only inside getCommissionvarue: null or exactly "amount" keeps commissionvarue as a fixed
   * sum, and any other text, even "Amount" with a capital, makes it a percent.
   */
  private String commissionType;

  private double serviceFee;

  private boolean serviceActive;

  /**
   * The getter and setter pass this list reference straight through with no copy, so a caller that
   * edits the returned list edits this booking's list as well.
   */
  private List<ServiceModel> additionalServices;

  private boolean rideSharing;

  private String vehicleType;

  private String avatar;

  private String ratingComment;

  private boolean isBookingFeeActive;

  /**
   * Holds the int form of the booking-fee switch; isBookingFeeActive reads this field alone and
   * treats exactly 1 as on.
   */
  private int bookingFeeActive;

  private int paiByString;

  private boolean isIncident;

  /**
   * Its setter goes by the name setExtraDestination$app_bargRelease, while the getter is the plain
   * getExtraDestination.
   */
  private List<PlaceLocation> extraDestination;

  private int pricingType;

  private boolean rating;

  public final boolean getRideSharing() {
    return this.rideSharing; 
  }
  
  public final void setRideSharing(boolean rideSharing) {
    this.rideSharing = rideSharing; 
  }
  
  public final double getTotalCharged() {
    return this.totalCharged; 
  }
  
  public final void setTotalCharged(double value) {
    this.totalCharged = value; 
  }
  
  public final String getVehicleType() {
    return this.vehicleType; 
  }
  
  public final void setVehicleType(String value) {
    this.vehicleType = value; 
  }
  
  public final String getAvatar() {
    return this.avatar; 
  }
  
  public final void setAvatar(String value) {
    this.avatar = value; 
  }
  
  public final int getVehicleRate() {
    return this.vehicleRate; 
  }
  
  public final void setVehicleRate(int value) {
    this.vehicleRate = value; 
  }
  
  public final int getDriverRate() {
    return this.driverRate; 
  }
  
  public final void setDriverRate(int value) {
    this.driverRate = value; 
  }
  
  public final String getRatingComment() {
    return this.ratingComment; 
  }
  
  public final void setRatingComment(String value) {
    this.ratingComment = value; 
  }

    public final String getBookId() {
        return this.bookId;
    }

    public final void setBookId(String value) {
        this.bookId = value;
    }
  
  public final String getBookFrom() {
    return this.bookFrom; 
  }
  
  public final void setBookFrom(String value) {
    this.bookFrom = value; 
  }
  
  public final String getCompletedTime() {
    return this.completedTime; 
  }
  
  public final void setCompletedTime(String value) {
    this.completedTime = value; 
  }
  
  public final String getCurrencyISO() {
    return this.currencyISO; 
  }
  
  public final void setCurrencyISO(String value) {
    this.currencyISO = value; 
  }
  
  public final String getCurrencyISOCharged() {
    return this.currencyISOCharged; 
  }
  
  public final void setCurrencyISOCharged(String value) {
    this.currencyISOCharged = value; 
  }
  
  public final String getDestination() {
    return this.destination; 
  }
  
  public final void setDestination(String value) {
    this.destination = value; 
  }
  
  public final String getDriverName() {
    return this.driverName; 
  }
  
  public final void setDriverName(String value) {
    this.driverName = value; 
  }
  
  public final String getPaidBy() {
    return this.paidBy; 
  }
  
  public final void setPaidBy(String value) {
    this.paidBy = value; 
  }
  
  public final String getPickup() {
    return this.pickup; 
  }
  
  public final void setPickup(String value) {
    this.pickup = value; 
  }
  
  public final String getPlateNumber() {
    return this.plateNumber; 
  }
  
  public final void setPlateNumber(String value) {
    this.plateNumber = value; 
  }
  
  public final String getReceiptComment() {
    return this.receiptComment; 
  }
  
  public final void setReceiptComment(String value) {
    this.receiptComment = value; 
  }
  
  public final boolean getAirportActive() {
    return this.airportActive; 
  }
  
  public final void setAirportActive(boolean value) {
    this.airportActive = value; 
  }
  
  public final boolean getHeavyTrafficActive() {
    return this.heavyTrafficActive; 
  }
  
  public final void setHeavyTrafficActive(boolean value) {
    this.heavyTrafficActive = value; 
  }
  
  public final boolean getMeetDriverActive() {
    return this.meetDriverActive; 
  }
  
  public final void setMeetDriverActive(boolean value) {
    this.meetDriverActive = value; 
  }
  
  public final boolean getOtherFeeActive() {
    return this.otherFeeActive; 
  }
  
  public final void setOtherFeeActive(boolean value) {
    this.otherFeeActive = value; 
  }
  
  public final boolean getRushHourActive() {
    return this.rushHourActive; 
  }
  
  public final void setRushHourActive(boolean value) {
    this.rushHourActive = value; 
  }
  
  public final boolean getTaxActive() {
    return this.taxActive; 
  }
  
  public final void setTaxActive(boolean value) {
    this.taxActive = value; 
  }
  
  public final boolean getTechFeeActive() {
    return this.techFeeActive; 
  }
  
  public final void setTechFeeActive(boolean value) {
    this.techFeeActive = value; 
  }
  
  public final boolean getTipActive() {
    return this.tipActive; 
  }
  
  public final void setTipActive(boolean value) {
    this.tipActive = value; 
  }
  
  public final boolean getTollFeeActive() {
    return this.tollFeeActive; 
  }
  
  public final void setTollFeeActive(boolean value) {
    this.tollFeeActive = value; 
  }
  
  public final boolean getRating() {
    return this.rating; 
  }
  
  public final void setRating(boolean value) {
    rating = value; 
  }
  
  public final double getAirportSurcharge() {
    return this.airportSurcharge; 
  }
  
  public final void setAirportSurcharge(double value) {
    this.airportSurcharge = value; 
  }
  
  public final double getFare() {
    return this.fare; 
  }
  
  public final void setFare(double value) {
    this.fare = value; 
  }
  
  public final double getHeavyTraffic() {
    return this.heavyTraffic; 
  }
  
  public final void setHeavyTraffic(double value) {
    this.heavyTraffic = value; 
  }
  
  public final double getMeetDriverFee() {
    return this.meetDriverFee; 
  }
  
  public final void setMeetDriverFee(double value) {
    this.meetDriverFee = value; 
  }
  
  public final double getOtherFees() {
    return this.otherFees; 
  }
  
  public final void setOtherFees(double value) {
    this.otherFees = value; 
  }
  
  public final double getPartnerCommission() {
    return this.partnerCommission; 
  }
  
  public final void setPartnerCommission(double value) {
    this.partnerCommission = value; 
  }
  
  public final double getPromoAmount() {
    return this.promoAmount; 
  }
  
  public final void setPromoAmount(double value) {
    this.promoAmount = value; 
  }
  
  public final double getRushHour() {
    return this.rushHour; 
  }
  
  public final void setRushHour(double value) {
    this.rushHour = value; 
  }
  
  public final double getSubTotal() {
    return this.subTotal; 
  }
  
  public final void setSubTotal(double value) {
    this.subTotal = value; 
  }
  
  public final double getTax() {
    return this.tax; 
  }
  
  public final void setTax(double value) {
    this.tax = value; 
  }
  
  public final double getTechFee() {
    return this.techFee; 
  }
  
  public final void setTechFee(double value) {
    this.techFee = value; 
  }
  
  public final double getTip() {
    return this.tip; 
  }
  
  public final void setTip(double value) {
    this.tip = value; 
  }
  
  public final double getTotal() {
    return this.total; 
  }
  
  public final void setTotal(double value) {
    this.total = value; 
  }
  
  public final double getTollFee() {
    return this.tollFee; 
  }
  
  public final void setTollFee(double value) {
    this.tollFee = value; 
  }
  
  /**
   * Returns the stored int as is, despite the boolean-style name; unlike isBookingFeeActive it
   * applies no == 1 test, so callers must compare the number themselves.
   */
  public final int isMinimum() {
    return this.isMinimum; 
  }
  
  public final void setMinimum(int value) {
    this.isMinimum = value; 
  }
  
  public final int getPricingType() {
    return this.pricingType; 
  }
  
  public final void setPricingType(int value) {
    this.pricingType = value; 
  }
  
  public final double getServiceFee() {
    return this.serviceFee; 
  }
  
  public final void setServiceFee(double value) {
    this.serviceFee = value; 
  }
  
  public final List<ServiceModel> getAdditionalServices() {
    return this.additionalServices; 
  }
  
  public final void setAdditionalServices(List<ServiceModel> value) {
    this.additionalServices = value; 
  }
  
  public final List<PlaceLocation> getExtraDestination() {
    return this.extraDestination; 
  }
  
  public final void setExtraDestination$app_bargRelease(List<PlaceLocation> value) {
    this.extraDestination = value; 
  }
  
  public final boolean getServiceActive() {
    return this.serviceActive; 
  }
  
  public final void setServiceActive(boolean value) {
    this.serviceActive = value; 
  }
  
  public final void setBookingFeeActive(boolean value) {
    this.isBookingFeeActive = value; 
  }
  
  public final void setBookingFeeActive(int value) {
    this.bookingFeeActive = value; 
  }
  
  /**
   * True only when the int overload of setBookingFeeActive last stored 1; values such as 0, 2 or
   * -1 all give false.
   */
  public final boolean isBookingFeeActive() {
    return this.bookingFeeActive == 1; 
  }
  
  public final void setPaiByString(int value) {
    this.paiByString = value; 
  }
  
  // Maps the payment or cancellation status to its display string resource.
  public final int getPaiByString() {
    String paidBy = this.paidBy;
    // A switch on a null String throws NullPointerException, so null is checked first and maps to
    // the plain completed status at the end.
    if (paidBy != null) {
      // Matching uses String.equals, so it is exact and case-sensitive: "cash" or "Cash " misses
      // every case and falls to the default, plain completed status.
      switch (paidBy) {
        case "Canceled by passenger":
          return R.string.canceled_by_passenger;
        case "No show":
          return R.string.noshow;
        case "Canceled by Web Booking":
          return R.string.cancel_by_wb;
        // Fleet card, B2BTerminal and External card all return complete_fleet_card, and Partner
        // card shares completed_mdispatcher_card with mDispatcher card; editing one of these
        // resources changes every status that points at it.
        case "Fleet card":
          return R.string.complete_fleet_card;
        case "Cash":
          return R.string.completed_cash;
        case "Direct invoicing":
          return R.string.completed_direct;
        case "Incident":
          return R.string.incident;
        case "Canceled by partner":
          return R.string.canceled_by_partner;
        case "Corporate card":
          return R.string.completed_corporate;
        case "Partner card":
          return R.string.completed_mdispatcher_card;
        case "B2BTerminal":
          return R.string.complete_fleet_card;
        case "Corporate prepaid":
          break;
        case "External card":
          return R.string.complete_fleet_card;
        case "Canceled by CC":
          return R.string.canceled_by_cc;
        case "QR Code":
          return R.string.completed_qr_code;
        case "Canceled by driver":
          return R.string.canceled_by_driver;
        case "Prepaid":
          break;
        case "mDispatcher card":
          return R.string.completed_mdispatcher_card;
        case "Canceled by mDispatcher":
          return R.string.cancel_by_mdispatch;
        case "Canceled by dispatch":
          return R.string.cancel_by_dispatch;
        case "Canceled by Corporate Admin":
          return R.string.corp_cancel;
        case "Credit":
          return R.string.completed_personal;
        default:
          return R.string.status_completed;
      }
      // Both prepaid kinds end up here
      return R.string.complete_pre_paid;
    } 
    return R.string.status_completed;
  }
  
  public final void setIncident(boolean value) {
    this.isIncident = value; 
  }
  
  public final boolean isIncident() {
    // This reads the isIncident field, so the result is whatever setIncident last stored.
    return this.isIncident; 
  }
  
  // Any commission type other than "amount" is a percentage of the subtotal.
  public final double getCommissionvarue() {
    // Worked example: commissionvarue 10 with commissionType "percent" and subTotal 200 gives 200
    // * 10 / 100 = 20.0; the same 10 with type "amount" or null gives 10.0; a stored 0 or -5 gives
    // 0.0 before the type is looked at.
    if (this.commissionvarue <= 0)       return 0.0D;  if (this.commissionType != null && !Intrinsics.areEqual(this.commissionType, "amount"))       return this.subTotal * this.commissionvarue / 100;  return this.commissionvarue; 
  }
  
  /**
   * When no destination zone is set, the result falls back to the default zone id. That id is read
   * on each call and never stored back into the field, so a later change of the default changes
   * what this returns.
   */
  public final String getTimeZoneDestination() {
    String zone = this.timeZoneDestination;
    if (zone == null) {
      TimeZone timeZone = TimeZone.getDefault();
      zone = timeZone.getID();
    } 
    return zone;
  }

    /**
     * getPaiByString matches these same texts as its own literals, not through these constants, so
     * a value changed here must also be changed in that switch to keep its mapping.
     */
    public static final String EXTERNAL_CARD = "External card";

    public static final String NO_SHOW = "No show";

    /**
     * Personal card, Apple pay and Canceled by timeout have no case in getPaiByString, so a
     * booking with one of these shows the plain completed status.
     */
    public static final String PERSONAL_CARD = "Personal card";

    public static final String CORPORATE_CARD = "Corporate card";

    public static final String CASH = "Cash";

    public static final String C_DIRECT_BILLING = "Direct invoicing";

    public static final String PARTNER_CARD = "Partner card";

    public static final String MDISPATCHER_CARD = "mDispatcher card";

    public static final String B2B_TERMINAL = "B2BTerminal";

    public static final String CANCELED_BY_MDISPATCHER = "Canceled by mDispatcher";

    public static final String FLEET_CARD = "Fleet card";

    public static final String CREDIT = "Credit";

    public static final String APPLE_PAY = "Apple pay";

    public static final String QR_CODE = "QR Code";

    public static final String CANCELED_BY_PASSENGER = "Canceled by passenger";

    public static final String CANCELED_BY_TIMEOUT = "Canceled by timeout";

    public static final String CANCELED_BY_CORPORATE_ADMIN = "Canceled by Corporate Admin";

    public static final String INCIDENT = "Incident";

    public static final String CORPORATE_PREPAID = "Corporate prepaid";

    public static final String CANCELED_BY_WB = "Canceled by Web Booking";

    public static final String CANCELED_BY_DRIVER = "Canceled by driver";

    public static final String CANCELED_BY_DISPATCH = "Canceled by dispatch";

    public static final String CANCELED_BY_PARTNER = "Canceled by partner";

    public static final String CANCELED_BY_CC = "Canceled by CC";

    public static final String PREPAID = "Prepaid";

    /**
     * The Companion declares no members, so the constants above are reached as Booking fields and
     * not through this object.
     */
    public static final Booking.Companion Companion = new Booking.Companion(null);

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor only delegates to the private
         * one, which is how the Companion field above is built from null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
  }
}
