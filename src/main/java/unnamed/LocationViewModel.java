/*
 * Holds shared search state for the location screens. This covers the current search type,
 * observable LiveEvent flags and result lists, the autocomplete session token, the last search
 * text and the chosen from and to places. Presenters both write to it and read from it. The
 * LiveEvent fields are created once in the constructor and only their values change, so observers
 * keep one object. Marked @Singleton, so a singleton-scoped component hands every injection point
 * the same instance.
 */
package unnamed;

import com.google.maps.PlaceAutocompleteRequest;
import com.ralvalix.pegasus.ui.location.LocationActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LocationViewModel {
  // Main search properties
  private LocationActivity.SearchType searchType;

  /**
   * Set to false by LocationPresenter.attach and to true by PlacesPresenter when a destination is
   * picked.
   */
  private LiveEvent<Boolean> toSelected;

  private LiveEvent<Boolean> fromSelected;

  private LiveEvent<Boolean> searchActive;

  // Session token
  private PlaceAutocompleteRequest.SessionToken sessionToken;

  // Search result properties
  private LiveEvent<ArrayList<Prediction>> predictions;

  private LiveEvent<List<LocationSearch>> searchResults;

  private String searchText;

  // Trip properties
  private PlaceLocation fromPlace;

  /**
   * Written by route setting, by place details and by search selection, and cleared to null
   * through clearToPlace.
   */
  private PlaceLocation toPlace;

  public final LocationActivity.SearchType getSearchType() {
    return searchType;
  }

  public final void setSearchType(LocationActivity.SearchType searchType) {
    this.searchType = searchType;
  }

  public final LiveEvent<Boolean> getToSelected() {
    return toSelected;
  }

  public final LiveEvent<Boolean> getFromSelected() {
    return fromSelected;
  }

  public final LiveEvent<Boolean> getSearchActive() {
    return searchActive;
  }

  public final void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  public final void setSessionToken(PlaceAutocompleteRequest.SessionToken sessionToken) {
    this.sessionToken = sessionToken;
  }

  public final PlaceAutocompleteRequest.SessionToken getSessionToken() {
    return sessionToken;
  }

  public final LiveEvent<ArrayList<Prediction>> getPredictions() {
    return predictions;
  }

  public final LiveEvent<List<LocationSearch>> getSearchResults() {
    return searchResults;
  }

  public final void setFromPlace(PlaceLocation fromPlace) {
    this.fromPlace = fromPlace;
  }

  public final PlaceLocation getFromPlace() {
    return fromPlace;
  }

  public final void setToPlace(PlaceLocation toPlace) {
    this.toPlace = toPlace;
  }

  public final PlaceLocation getToPlace() {
    return toPlace;
  }

  /**
   * The session token, the search text and both places start null. The token is first set by
   * LocationPresenter.attach.
   */
  @Inject
  public LocationViewModel() {
    super();
    searchType = LocationActivity.SearchType.FROM;
    toSelected = new LiveEvent();
    fromSelected = new LiveEvent();
    searchActive = new LiveEvent();
    predictions = new LiveEvent();
    searchResults = new LiveEvent();
  }
}
