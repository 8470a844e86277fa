package unnamed;

/**
 * Contract for loading fleets; the view shows progress and messages by resource id.
 */
public interface FleetContract {

    public interface View2 extends BaseView {

        void showLoading();

        /**
         * msg is a resource id, not text.
         */
        void showMessage(int msg);
    }

    public interface Presenter extends BasePresenter2<View2> {

        void loadFleets(String unionId);
    }

}
