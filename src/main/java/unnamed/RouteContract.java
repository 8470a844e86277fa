/*
 * Declares the route screen contract. The presenter exposes the shared LocationViewModel, frequent
 * locations, place selection by name and coordinates, and picked locations. The view receives
 * location lists, message resources, server errors and selection results.
 */
package unnamed;

import java.util.List;

public interface RouteContract {

  interface Presenter extends MvpView<View> {

    LocationViewModel getLocationViewModel();

    void selectPlace(String name, String lat, String lng);

    List<PlaceLocation> getFrequentLocations();

    void onLocationPicked(PlaceLocation currentPlace);

  }

  interface View extends ViewLifecycle {

    void showBookingLocations(List<PlaceLocation> locations);

    void showMessageRes(int msgRes);

    void showServerError(String error);

    void onSearchDetailSelected(PlaceLocation search);

    void onLocationSet(PlaceLocation currentPlace);
  }
}
