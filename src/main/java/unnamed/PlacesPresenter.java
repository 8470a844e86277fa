/*
 * Writes a place picked from search into the shared LocationViewModel, choosing the route end by
 * the view model's current search type.
 */
package unnamed;

import com.ralvalix.pegasus.ui.location.LocationActivity;

import javax.inject.Inject;

public final class PlacesPresenter extends BasePresenter<PlacesContract.View> implements PlacesContract.Presenter {
  private final LocationViewModel locationViewModel;

  public LocationViewModel getLocationViewModel() {
    return locationViewModel;
  }

  @Inject
  public PlacesPresenter(LocationViewModel locationViewModel2) {
    super();

    this.locationViewModel = locationViewModel2;
  }

  /**
   * For FROM it sets the from place, flags fromSelected true and calls searchResults.call(). For
   * TO it sets the to place and flags toSelected true. Any other type, including null, changes
   * nothing.
   */
  @Override
  public void selectSearchDetail(PlaceLocation searchDetail) {

    LocationActivity.SearchType searchType = getLocationViewModel().getSearchType();
    if (searchType == LocationActivity.SearchType.FROM) {
      getLocationViewModel().setFromPlace(searchDetail);
      getLocationViewModel().getFromSelected().setValue(true);
      getLocationViewModel().getSearchResults().call();
    } else if (searchType == LocationActivity.SearchType.TO) {
      getLocationViewModel().setToPlace(searchDetail);
      getLocationViewModel().getToSelected().setValue(true);
    }
  }
}
