/*
 * Presenter for the trip-option confirmation screen, working between the shared BookingStateHolder
 * and the OptionViewModel draft. attach copies the holder's current choices into the draft once
 * per activation and asks the view to draw the summary and notes. Results from the option screens
 * trigger redraws, and onConfirmed writes the draft and the user's inputs back to the holder. It
 * also answers the view's questions about ride sharing, currency and payment from the vehicle
 * catalog in the holder's booking-result LiveData.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RatesResponse.RatesDetail;
import unnamed.AppConfig.AdditionalServiceSettings;

public final class OptionPresenter extends BasePresenter<ConfirmContract.ConfirmView>
    implements ConfirmContract.ConfirmPresenter {

    @Inject
    public OptionPresenter(BookingStateHolder tripViewModel,
                           OptionViewModel optionViewModel) {
        Intrinsics.checkParameterIsNotNull(tripViewModel, "tripViewModel");
        Intrinsics.checkParameterIsNotNull(optionViewModel, "optionViewModel");
        this.tripViewModel = tripViewModel;
        this.optionViewModel = optionViewModel;
    }

    @Override
    public BookingStateHolder getState() {
        return this.tripViewModel;
    }

    @Override
    public OptionViewModel getTripDetails() {
        return this.optionViewModel;
    }

    /**
     * Copies only while isActive is true and clears the flag first, so later attaches keep the
     * draft as edited instead of reloading it from the holder. A null submitted flag counts as
     * false.
     */
    @Override
    public void attach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.attach(context);
        if (this.isActive()) {
            this.setActive(false);
            this.getTripDetails().setServices(this.getState().getStops());

            Boolean booleanObject = this.getState().getSubmitted();
            boolean boolean1 = booleanObject != null ? booleanObject.booleanValue() : false;
            this.getTripDetails().setRideSharing(boolean1);
            this.getTripDetails().setFlightInfo(this.getState().isPendingRequest());

            this.getTripDetails().setTripMode(this.getState().getTripType());
            this.getTripDetails().setPackageRate(this.getState().getPricingInfo());
            this.getTripDetails().setRateType(this.getState().getRideClass());
            this.getTripDetails().setRateIndex(this.getState().getSelectedIndex());
            this.getTripDetails().setNotes(this.getState().getPickupNote());

            // The view gets the route's current value, which may be null; in that case showSummary
            // updates only the ride-sharing row.
            RatesDetail rateDetails = (RatesDetail) this.getState().getRouteLiveData().getValue();
            AdditionalServiceSettings serviceSettings = this.getState().getPaymentMethod();
            ConfirmContract.ConfirmView view = (ConfirmContract.ConfirmView) this.getView();
            if (view != null) {
                view.showSummary(rateDetails, serviceSettings, this.getTripDetails().getTripMode(),
                                 this.getTripDetails().getRateType());
            }

            view = (ConfirmContract.ConfirmView) this.getView();
            if (view != null) {
                // The holder's contact name fills the notes field, and onConfirmed stores the
                // typed notes back as the contact name.
                view.showError(this.getState().getContactName());
            }
        }

    }

    /**
     * True only when the catalog is loaded, has an entry for the selected vehicle type name, and
     * that entry allows ride sharing. A loaded catalog with no vehicle type name throws
     * NullPointerException.
     */
    @Override
    public boolean canConfirm() {
        VehicleTypeCatalog catalog = (VehicleTypeCatalog) this.getState()
            .getBookingResultLiveData().getValue();
        if (catalog == null) {
            return false;
        }
        String vehicleTypeName = this.getState().getVehicleTypeName();
        if (vehicleTypeName == null) {
            Intrinsics.throwNpe();
        }

        VehicleTypeItem vehicleNearByType = catalog.getVehicleNearByType(vehicleTypeName);
        if (vehicleNearByType == null) {
            return false;
        }
        return vehicleNearByType.isRideSharing();
    }

    @Override
    public AdditionalServiceSettings getPaymentMethod() {
        return this.getState().getPaymentMethod();
    }

    /**
     * Returns the catalog's currency ISO code from its "iso" field, falling back to USD when the
     * catalog, the currency element, the field or its string is missing. Gson's getAsJsonObject
     * throws IllegalStateException if the currency element is not a JSON object.
     */
    @Override
    public String getNoteText() {
        String currencyIso;
        VehicleTypeCatalog catalog = (VehicleTypeCatalog) this.getState()
            .getBookingResultLiveData().getValue();
        if (catalog != null) {
            JsonElement currency = catalog.getCurrency();
            if (currency != null) {
                JsonObject jsonObject = currency.getAsJsonObject();
                if (jsonObject != null) {
                    currency = jsonObject.get("iso");
                    if (currency != null) {
                        currencyIso = currency.getAsString();
                        if (currencyIso != null) {
                            return currencyIso;
                        }
                    }
                }
            }
        }
        return "USD";
    }

    /**
     * False until the catalog is loaded; after that it is the catalog's cross-zone flag.
     */
    @Override
    public boolean isPaymentRequired() {
        VehicleTypeCatalog catalog =
            (VehicleTypeCatalog) this.getState().getBookingResultLiveData().getValue();
        return catalog != null && catalog.getCrossZone();
    }

    /**
     * Each draft value is compared with the holder before the holder is overwritten, because after
     * the setter the two would match. Once isDirty is true the remaining comparisons are skipped,
     * but every setter still runs. Services, ride sharing, the pickup note and the notes never
     * make the state dirty on their own; for services only serviceAdded counts. Example: holder
     * index 2 and draft index 3 give isDirty true, and the view's hideLoading is called.
     */
    @Override
    public void onConfirmed(boolean rideSharing, String notes) {
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        boolean isDirty = serviceAdded;
        this.getState().setStops(this.getTripDetails().getServices());
        this.getState().setSubmitted(Boolean.valueOf(rideSharing));

        if (!isDirty) {
            isDirty = this.getState().isPendingRequest() != this.getTripDetails().isFlightInfo();
        }

        this.getState().setPendingRequest(this.getTripDetails().isFlightInfo());


        if (!isDirty) {
            isDirty = this.getState().getTripType() != this.getTripDetails().getTripMode();
        }
        this.getState().setTripType(this.getTripDetails().getTripMode());

        if (!isDirty) {
            // Pricing is compared with Kotlin's null-safe equality, while the enum and int fields
            // use ==.
            isDirty = !Intrinsics.areEqual(this.getState().getPricingInfo(),
                                   this.getTripDetails().getPackageRate());
        }
        this.getState().setPricingInfo(this.getTripDetails().getPackageRate());

        if (!isDirty) {
            isDirty = this.getState().getRideClass() != this.getTripDetails().getRateType();
        }
        this.getState().setRideClass(this.getTripDetails().getRateType());

        if (!isDirty) {
            isDirty = this.getState().getSelectedIndex() != this.getTripDetails().getRateIndex();
        }
        this.getState().setSelectedIndex(this.getTripDetails().getRateIndex());
        this.getState().setPickupNote(this.getTripDetails().getNotes());

        this.getState().setContactName(notes);
        if (isDirty) {
            ConfirmContract.ConfirmView view = (ConfirmContract.ConfirmView) this.getView();
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0xFFFFFFFF is the int -1, which is Android's Activity.RESULT_OK; cancelled or other
        // results change nothing.
        if (resultCode == 0xFFFFFFFF) {
            // Set true only for request code 104 and reset to false by an OK result with any other
            // code, so it reflects the last successful option screen.
            serviceAdded = requestCode == 104;

            RatesDetail ratesDetail =
                (RatesDetail) this.getState().getRouteLiveData().getValue();
            AdditionalServiceSettings options = this.getState().getPaymentMethod();
            ConfirmContract.ConfirmView view = (ConfirmContract.ConfirmView) this.getView();
            if (view != null) {
                // Redraws with the draft's mode and rate type, which the option screen may have
                // changed.
                view.showSummary(ratesDetail, options, this.getTripDetails().getTripMode(),
                                 this.getTripDetails().getRateType());
            }
        }
    }

    private final BookingStateHolder tripViewModel;
    private final OptionViewModel optionViewModel;
    /**
     * Starts false; onConfirmed reads it as the initial dirty state.
     */
    private boolean serviceAdded;
}
