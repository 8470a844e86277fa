package unnamed;

/**
 * Contract between the vehicle list view and its presenter.
 */
public interface VehicleDetailContract {


    interface DetailView extends ViewLifecycle {
        void showVehicle(VehicleNear v);
    }


    interface DetailPresenter extends MvpView<DetailView> {

        TripViewModel getTripViewModel();
        void showVehicle(VehicleNear vehicles);
        /**
         * ISO code of the currency used to show prices in the list.
         */
        String getCurrencyIso();
    }


}
