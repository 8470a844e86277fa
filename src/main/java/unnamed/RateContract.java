/*
 * Contract between the option screen's views and its presenter. RateView receives package rates,
 * extras and flight settings. RatePresenter exposes booking-derived values and the shared option
 * view model that views read and write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface RateContract {
    interface RateView extends ViewLifecycle {
        void showPackageRates(ArrayList<ServicePackage> packageRates);

        void showExtras(List<ServiceModel> services);

        /**
         * typeRate comes from the option view model; route and paymentMethod may be null, and the
         * flight-info implementation handles both.
         */
        void showFlightRates(RatesResponse.RatesDetail route, AppConfig.AdditionalServiceSettings paymentMethod, Book.RateType typeRate);

        void dismiss2();
    }

    interface RatePresenter extends MvpView<RateView> {
        void loadRates();

        void setPackageRates(ArrayList<ServicePackage> packageRates);

        BookingStateHolder getTripViewModel();

        boolean isOptionEnabled();

        String getCurrencyIso();

        OptionViewModel getOptionViewModel();

        String getDistanceUnit();

        boolean isNearbyVehicleAvailable();

        boolean isCrossZone();
    }
}
