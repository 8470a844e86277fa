package unnamed;

import android.arch.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

@Singleton
public final class BookingStateHolder {
    public static final Companion Companion = new Companion(null);

    private final LiveEvent<CreditCard> bookingStatus = new LiveEvent<>();

    private final LiveEvent<Boolean> loadingLiveData = new LiveEvent<>();

    private final ArrayList<CarMarkerAnimator> paymentCards = new ArrayList<>();

    private final LiveEvent<RatesResponse.RatesDetail> routeLiveData = new LiveEvent<>();

    private final LiveEvent<LatLng> currentLocation = new LiveEvent<>();

    private final MutableLiveData<Pair<String, Boolean>> errorLiveData = new MutableLiveData<>();

    private final MutableLiveData<VehicleTypeCatalog> bookingResultLiveData = new MutableLiveData<>();

    private Book.Mode tripType = Book.Mode.ONE_WAY;

    private Book.RateType rideClass = Book.RateType.REGULAR;

    private int selectedIndex = -1;

    private String pickupNote = "";

    private String contactName = "";

    private String contactPhone = "";

    private boolean returnTrip;

    private AddCardResponse.AddCardConfig promoState;

    private ArrayList stops;

    private AppConfig.AdditionalServiceSettings paymentMethod;

    private FareDetails bookingOptions;
    private PlaceLocation originPlace;
    private PlaceLocation destinationPlace;
    private PlaceLocation extraStopPlace;
    private Promotion booking;
    private String originAddress;
    private String originPlaceId;
    private String promoCode;
    private String destinationAddress;
    private Date scheduledTime;
    private String notes;
    private String vehicleTypeName;
    private String driverNote;
    private Boolean submitted;

    private int step = 1;

    private String flightNumber = "";

    private double fare;

    private long lastUpdateMillis;

    private boolean pendingRequest;

    private ServicePackage pricingInfo;

    @Inject
    public BookingStateHolder() {
    }

    public final LiveEvent<CreditCard> getBookingStatus() {
        return this.bookingStatus;
    }

    public final LiveEvent<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final ArrayList<CarMarkerAnimator> getPaymentCards() {
        return this.paymentCards;
    }

    public final LiveEvent<RatesResponse.RatesDetail> getRouteLiveData() {
        return this.routeLiveData;
    }

    public final LiveEvent<LatLng> getCurrentLocation() {
        return this.currentLocation;
    }

    public final MutableLiveData<Pair<String, Boolean>> getErrorLiveData() {
        return this.errorLiveData;
    }

    public final MutableLiveData<VehicleTypeCatalog> getBookingResultLiveData() {
        return this.bookingResultLiveData;
    }

    public final void setPromoState(AddCardResponse.AddCardConfig promoState) {
        this.promoState = promoState;
    }

    public final void setStops(ArrayList stops) {
        this.stops = stops;
    }

    public final ArrayList getStops() {
        return this.stops;
    }

    public final void setPaymentMethod(AppConfig.AdditionalServiceSettings paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final AppConfig.AdditionalServiceSettings getPaymentMethod() {
        return this.paymentMethod;
    }

    public final void setPricingInfo(ServicePackage pricingInfo) {
        this.pricingInfo = pricingInfo;
    }

    public final ServicePackage getPricingInfo() {
        return this.pricingInfo;
    }

    public final void setBookingOptions(FareDetails bookingOptions) {
        this.bookingOptions = bookingOptions;
    }

    public final FareDetails getBookingOptions() {
        return this.bookingOptions;
    }

    public final void setOriginPlace(PlaceLocation originPlace) {
        this.originPlace = originPlace;
    }

    public final PlaceLocation getOriginPlace() {
        return this.originPlace;
    }

    public final void setDestinationPlace(PlaceLocation destinationPlace) {
        this.destinationPlace = destinationPlace;
    }

    public final PlaceLocation getDestinationPlace() {
        return this.destinationPlace;
    }

    public final void setExtraStopPlace(PlaceLocation extraStopPlace) {
        this.extraStopPlace = extraStopPlace;
    }

    public final PlaceLocation getExtraStopPlace() {
        return this.extraStopPlace;
    }

    public final void setBooking(Promotion booking) {
        this.booking = booking;
    }

    public final Promotion getBooking() {
        return this.booking;
    }

    public final void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public final void setOriginPlaceId(String originPlaceId) {
        this.originPlaceId = originPlaceId;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    public final String getDestinationAddress() {
        return this.destinationAddress;
    }

    public final void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public final void setScheduledTime(Date scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public final Date getScheduledTime() {
        return this.scheduledTime;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public final void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public final String getVehicleTypeName() {
        return this.vehicleTypeName;
    }

    public final void setDriverNote(String driverNote) {
        this.driverNote = driverNote;
    }

    public final String getDriverNote() {
        return this.driverNote;
    }

    public final void setReturnTrip(boolean returnTrip) {
        this.returnTrip = returnTrip;
    }

    public final boolean isReturnTrip() {
        return this.returnTrip;
    }

    public final void setPendingRequest(boolean pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public final boolean isPendingRequest() {
        return this.pendingRequest;
    }

    public final void setSubmitted(Boolean submitted) {
        this.submitted = submitted;
    }

    public final Boolean getSubmitted() {
        return this.submitted;
    }

    public final Book.Mode getTripType() {
        return this.tripType;
    }

    public final void setTripType(Book.Mode tripType) {
        Intrinsics.checkParameterIsNotNull(tripType, "<set-?>");
        this.tripType = tripType;
    }

    public final Book.RateType getRideClass() {
        return this.rideClass;
    }

    public final void setRideClass(Book.RateType rideClass) {
        Intrinsics.checkParameterIsNotNull(rideClass, "<set-?>");
        this.rideClass = rideClass;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final String getPickupNote() {
        return this.pickupNote;
    }

    public final void setPickupNote(String pickupNote) {
        Intrinsics.checkParameterIsNotNull(pickupNote, "<set-?>");
        this.pickupNote = pickupNote;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final void setContactName(String contactName) {
        Intrinsics.checkParameterIsNotNull(contactName, "<set-?>");
        this.contactName = contactName;
    }

    public final String getContactPhone() {
        return this.contactPhone;
    }

    public final void setContactPhone(String contactPhone) {
        Intrinsics.checkParameterIsNotNull(contactPhone, "<set-?>");
        this.contactPhone = contactPhone;
    }

    public final double getFare() {
        return this.fare;
    }

    public final void setFare(double fare) {
        this.fare = fare;
    }

    public final long getLastUpdateMillis() {
        return this.lastUpdateMillis;
    }

    public final void setLastUpdateMillis(long lastUpdateMillis) {
        this.lastUpdateMillis = lastUpdateMillis;
    }

    public final String getFlightNumber() {
        return this.flightNumber;
    }

    public final void setFlightNumber(String flightNumber) {
        Intrinsics.checkParameterIsNotNull(flightNumber, "<set-?>");
        this.flightNumber = flightNumber;
    }

    public final int getStep() {
        return this.step;
    }

    public final void setStep(int step) {
        this.step = step;
    }

    public final boolean isConfirmationStep() {
        return this.step == '\u0002';
    }

    // Clears the trip data; the origin place, trip settings and contact details are kept.
    public final void reset() {
        this.step = 1;
        this.paymentCards.clear();
        this.routeLiveData.setValue(null);
        this.errorLiveData.setValue(null);
        this.bookingResultLiveData.setValue(null);
        this.promoState = (AddCardResponse.AddCardConfig) null;
        this.stops = (ArrayList) null;
        this.paymentMethod = (AppConfig.AdditionalServiceSettings) null;
        this.pricingInfo = (ServicePackage) null;
        this.bookingOptions = (FareDetails) null;
        this.destinationPlace = (PlaceLocation) null;
        this.extraStopPlace = (PlaceLocation) null;
        this.booking = (Promotion) null;
        String empty = (String) null;
        this.originAddress = empty;
        this.originPlaceId = empty;
        this.destinationAddress = empty;
        this.scheduledTime = (Date) null;
        this.notes = empty;
        this.promoCode = empty;
        this.vehicleTypeName = empty;
        this.driverNote = empty;
        this.returnTrip = false;
        this.pendingRequest = false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
