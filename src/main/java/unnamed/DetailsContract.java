/*
 * View and presenter interfaces for the details screen; the presenter exposes the shared
 * BookingStateHolder.
 */
package unnamed;

public interface DetailsContract {
    interface View2 extends ViewLifecycle {
    }

    interface Presenter extends MvpView<DetailsContract.View2> {
        BookingStateHolder getTripViewModel();
    }
}
