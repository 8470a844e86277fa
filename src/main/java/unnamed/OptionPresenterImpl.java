/*
 * Presenter for the option screen. It reads booking state from BookingStateHolder and derives
 * values from the booking result: the cross-zone flag, the currency ISO code, the distance unit
 * and whether a nearby vehicle applies. attach pushes the route, payment settings and extras to
 * the view, guarded by the active flag. loadRates shows cached package rates or calls dismiss2.
 * The option view model holds user choices such as the tab index and notes, which views read and
 * write through getOptionViewModel.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class OptionPresenterImpl extends BasePresenter<RateContract.RateView> implements RateContract.RatePresenter {
    private final BookingStateHolder tripViewModel;
    private final BookRepository repository;
    private final OptionViewModel optionViewModel;
    /**
     * Null until setPackageRates is called; loadRates branches on whether it is set.
     */
    private ArrayList<ServicePackage> packageRates;

    @Override
    public BookingStateHolder getTripViewModel() {
        return this.tripViewModel;
    }

    @Inject
    public OptionPresenterImpl(BookingStateHolder tripViewModel, BookRepository repository, OptionViewModel optionViewModel) {
        super();
        Intrinsics.checkParameterIsNotNull(tripViewModel, "tripViewModel");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(optionViewModel, "optionViewModel");
        this.tripViewModel = tripViewModel;
        this.repository = repository;
        this.optionViewModel = optionViewModel;
    }

    @Override
    public OptionViewModel getOptionViewModel() {
        return this.optionViewModel;
    }

    @Override
    public void setPackageRates(ArrayList<ServicePackage> value) {
        this.packageRates = value;
    }

    public ArrayList<ServicePackage> getPackageRates() {
        return this.packageRates;
    }

    /**
     * After the base attach, the initial push runs only while isActive() is true, and the flag is
     * cleared first, so later attaches skip it unless something sets the flag again. Each view
     * call is skipped when getView() returns null.
     */
    @Override
    public void attach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.attach(context);
        if (isActive()) {
            setActive(false);
            // The route is the current value of the route LiveData and can be null;
            // showFlightRates then falls back to USD for cross-zone trips.
            RatesResponse.RatesDetail route = (RatesResponse.RatesDetail)getTripViewModel().getRouteLiveData().getValue();
            AppConfig.AdditionalServiceSettings paymentMethod = getTripViewModel().getPaymentMethod();
            RateContract.RateView view = getView();
            if (view != null) {
                view.showFlightRates(route, paymentMethod, getOptionViewModel().getRateType());
            }
            RateContract.RateView view2 = getView();
            if (view2 != null) {
                view2.showExtras((List)getOptionViewModel().getServices());
            }
        }
    }

    @Override
    public boolean isCrossZone() {
        // A missing booking result counts as not cross-zone.
        VehicleTypeCatalog result = (VehicleTypeCatalog)getTripViewModel().getBookingResultLiveData().getValue();
        return result != null ? result.getCrossZone() : false;
    }

    @Override
    public boolean isOptionEnabled() {
        return this.repository.isTermsAccepted();
    }

    // Falls back to USD when the booking result carries no currency.
    @Override
    public String getCurrencyIso() {
        // Each step of the chain from currency to object to the iso field to its string is
        // null-checked, and any null gives the fallback. For example, a currency of {"iso":"EUR"}
        // returns EUR.
        VehicleTypeCatalog result = (VehicleTypeCatalog)getTripViewModel().getBookingResultLiveData().getValue();
        if (result != null) {
            JsonElement currency = result.getCurrency();
            if (currency != null) {
                JsonObject asJsonObject = currency.getAsJsonObject();
                if (asJsonObject != null) {
                    JsonElement element = asJsonObject.get("iso");
                    if (element != null) {
                        String asString = element.getAsString();
                        if (asString != null) {
                            return asString;
                        }
                    }
                }
            }
        }
        return "USD";
    }

    // The unit is the second entry of the info array; miles otherwise.
    @Override
    public String getDistanceUnit() {
        VehicleTypeCatalog result = (VehicleTypeCatalog)getTripViewModel().getBookingResultLiveData().getValue();
        if (result != null) {
            JsonElement info = result.getInfo();
            if (info != null) {
                JsonArray asJsonArray = info.getAsJsonArray();
                if (asJsonArray != null) {
                    // For example, info ["x","km"] gives km, while a null entry or a missing
                    // booking result gives mi.
                    JsonElement element = asJsonArray.get(1);
                    if (element != null) {
                        String asString = element.getAsString();
                        if (asString != null) {
                            return asString;
                        }
                    }
                }
            }
        }
        return "mi";
    }

    @Override
    public boolean isNearbyVehicleAvailable() {
        // True only when a booking result exists, it holds a nearby vehicle of the trip's vehicle
        // type, that vehicle's getActualFare() is false and the trip is not cross-zone.
        VehicleTypeCatalog result = (VehicleTypeCatalog)getTripViewModel().getBookingResultLiveData().getValue();
        if (result != null) {
            String vehicleTypeName = getTripViewModel().getVehicleTypeName();
            // Once a booking result exists, a null vehicle type name throws a NullPointerException
            // instead of returning false.
            if (vehicleTypeName == null) {
                Intrinsics.throwNpe();
            }
            VehicleTypeItem vehicle = result.getVehicleNearByType(vehicleTypeName);
            return vehicle != null && !vehicle.getActualFare() && !result.getCrossZone();
        }
        return false;
    }

    @Override
    public void loadRates() {
        // Cached package rates take precedence: if they are set they are shown. Otherwise, if the
        // trip has a destination, dismiss2 is called. With neither, nothing happens.
        if (this.getPackageRates() != null) {
            RateContract.RateView view = getView();
            if (view != null) {
                ArrayList<ServicePackage> rates = this.getPackageRates();
                if (rates == null) {
                    Intrinsics.throwNpe();
                }
                view.showPackageRates(rates);
            }
        } else if (this.getTripViewModel().getDestinationPlace() != null) {
            RateContract.RateView view = getView();
            if (view != null) {
                view.dismiss2();
            }
        }
    }
}
