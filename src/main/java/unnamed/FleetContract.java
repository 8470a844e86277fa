/*
 * Links a fleet view that can show loading or an int message with a presenter that loads fleets by
 * union id.
 */
package unnamed;

public interface FleetContract {

    public interface View2 extends ViewLifecycle {

        void showLoading();

        void showMessage(int msg);
    }

    public interface Presenter extends MvpView<View2> {

        void loadFleets(String unionId);
    }

}
