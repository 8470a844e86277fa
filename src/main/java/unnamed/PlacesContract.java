/*
 * Pairs the places presenter, which writes a chosen place into the shared LocationViewModel, with
 * its method-less view.
 */
package unnamed;

public interface PlacesContract {

  interface Presenter extends MvpView<View> {

    LocationViewModel getLocationViewModel();

    void selectSearchDetail(PlaceLocation searchDetail);
  }

  interface View extends ViewLifecycle {

  }
}
