/*
 * Declares the view and presenter roles for showing one vehicle, including access to shared
 * booking state and currency.
 */
package unnamed;

public interface VehicleDetailContract {


    interface DetailView extends ViewLifecycle {
        void showVehicle(VehicleTypeItem v);
    }


    interface DetailPresenter extends MvpView<DetailView> {

        BookingStateHolder getTripViewModel();
        void showVehicle(VehicleTypeItem vehicles);
        String getCurrencyIso();
    }


}
