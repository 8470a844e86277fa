/*
 * View and presenter interfaces for the summary screen; the presenter exposes the
 * BookingStateHolder.
 */
package unnamed;

public interface SummaryContract {
    interface View2 extends ViewLifecycle {
    }

    interface Presenter extends MvpView<View2> {
        BookingStateHolder getTripViewModel();
    }
}
