package unnamed;

/**
 * Contract between the vehicle list view and its presenter.
 */
public interface VehicleDetailContract {


    interface DetailView extends BaseView {
        void showVehicle(VehicleNear v);
    }


    interface DetailPresenter extends BasePresenter2<DetailView> {

        TripViewModel getTripViewModel();
        void showVehicle(VehicleNear vehicles);
        /**
         * ISO code of the currency used to show prices in the list.
         */
        String getCurrencyIso();
    }


}
