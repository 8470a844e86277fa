/*
 * Drives the location search screen by writing results into the shared LocationViewModel and
 * reporting progress and errors to the attached view, which may be null at any step. search takes
 * one of two paths. With location bias it sends an autocomplete request through the map provider;
 * otherwise it queries the repository on the io scheduler and delivers on the ui scheduler. All
 * map provider replies, whether from autocomplete or from reverse geocoding in onMapPosition,
 * arrive in one shared callback that sorts them by response type. A details reply gets coordinates
 * only if onMapPosition has already recorded lastLatLng.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.PlaceAutocompleteRequest;
import com.mivitra.barg.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class LocationPresenter extends BasePresenter<LocationContract.View> implements LocationContract.Presenter {
  private final BookRepository repository;

  private final SchedulerProvider schedulerProvider;

  private final BookingStateHolder tripViewModel;

  private final LocationViewModel locationViewModel;

  private final MapProviderCallback callback;

  /**
   * Last map centre passed to onMapPosition. It is null until then, and in that case place details
   * keep whatever geo they came with.
   */
  private LatLng lastLatLng;

  public final BookRepository getRepository() {
    return repository;
  }

  public LocationViewModel getLocationViewModel() {
    return locationViewModel;
  }

  @Override
  public boolean isSearchActive() {
    return repository.isRememberMe();
  }

  @Override
  public void setSearchActive(boolean active) {
    getLocationViewModel().getSearchActive().setValue(active);
  }

  public void setRoute(PlaceLocation fromPlace, PlaceLocation toPlace) {
    // set from / to
    getLocationViewModel().setFromPlace(fromPlace);
    getLocationViewModel().setToPlace(toPlace);
  }

  /**
   * Runs only when the presenter is marked active. It stores a fresh autocomplete session token,
   * resets toSelected to false and clears the view's search. It then drops the flag, so this reset
   * happens once per activation.
   */
  @Override
  public void attach(Context context) {
    super.attach(context);
    if (isActive()) {
      getLocationViewModel().setSessionToken(new PlaceAutocompleteRequest.SessionToken());
      getLocationViewModel().getToSelected().setValue(false);
      LocationContract.View view = getView();
      if (view != null) {
        view.clearSearch();
      }
      setActive(false);
    }
  }

  @Inject
  public LocationPresenter(BookRepository repository, SchedulerProvider schedulerProvider, BookingStateHolder tripViewModel, LocationViewModel locationViewModel) {
    super();
    this.repository = repository;
    this.schedulerProvider = schedulerProvider;
    this.tripViewModel = tripViewModel;
    this.locationViewModel = locationViewModel;
    // One callback serves every map provider request, so each method must cope with both
    // autocomplete and place detail replies.
    callback = new MapProviderCallback() {
      @Override
      public void onSuccess(ApiResponse response) throws Throwable {
        LocationContract.View view2 = getView();
        if (view2 != null) {
          view2.hideSearchProgress();
        }
        // Predictions replace the view model's list. Any other response type is ignored once
        // progress is hidden.
        if (response instanceof AutocompleteResponse) {
          ArrayList<Prediction> results = ((AutocompleteResponse) response).getAutocompleteList();
          getLocationViewModel().getPredictions().setValue(results);
        } else if (response instanceof PlaceDetailsResult) {
          LocationContract.View view3 = getView();
          if (view3 != null) {
            view3.setLoadingVisible(true);
          }
          PlaceLocation resultDetail = ((PlaceDetailsResult) response).getSearchDetail();
          if (resultDetail != null) {
            // use the last map position as the place's coordinates
            LatLng lastLatLngTemp = lastLatLng;
            if (lastLatLngTemp != null) {
              resultDetail.setGeo(new double[]{lastLatLngTemp.longitude, lastLatLngTemp.latitude});
            }
            // The detail fills whichever end the view model is currently searching for, which is
            // FROM unless it has been changed.
            switch (getLocationViewModel().getSearchType()) {
              case FROM:
                getLocationViewModel().setFromPlace(resultDetail);
                break;
              case TO:
                getLocationViewModel().setToPlace(resultDetail);
                break;
            }
            LocationContract.View view4 = getView();
            if (view4 != null) {
              view4.showLocationDetails(resultDetail);
            }
          } else {
            LocationContract.View view5 = getView();
            if (view5 != null) {
              view5.selectTab(R.string.error_server_unavailable);
            }
          }
        }
      }

      @Override
      public void onFailure(String error) {
        LocationContract.View view = getView();
        if (view != null) {
          view.showErrorMessage(error);
        }
        LocationContract.View view2 = getView();
        if (view2 != null) {
          view2.setLoadingVisible(false);
        }
      }

      // Calls setClientConfig(null), updates the view, then calls fetchMapToken with the
      // repository and scheduler provider.
      @Override
      public void onStart() {
        setClientConfig(null);
        LocationContract.View view = getView();
        if (view != null) {
          view.setLoadingVisible(false);
        }
        LocationContract.View view2 = getView();
        if (view2 != null) {
          view2.selectTab(R.string.error_server_unavailable);
        }
        fetchMapToken(getRepository(), schedulerProvider);
      }

      @Override
      public void onComplete() {
        LocationContract.View view = getView();
        if (view != null) {
          view.setLoadingVisible(false);
        }
        LocationContract.View view2 = getView();
        if (view2 != null) {
          view2.onSearchFinished();
        }
      }
    };
  }

  /**
   * Records the text and shows progress before branching; a null sequence throws at toString
   * before anything else. With biasToLocation, location must be non-null.
   */
  public void search(GoogleApiClient mGoogleApiClient, Location location, final CharSequence sequence, boolean biasToLocation, boolean isMapApi) {
    // remember the text being searched
    getLocationViewModel().setSearchText(sequence.toString());
    LocationContract.View view1 = getView();
    if (view1 != null) {
      view1.showSearchProgress();
    }
    if (biasToLocation) {
      // The query string is latitude then longitude: 52.5 and 13.4 become "52.5,13.4".
      String locationString = location.getLatitude() + "," + String.valueOf(location.getLongitude());
      MapProviderApi mapProvider = getClientConfig(repository);
      String text = sequence.toString();
      // Relies on a session token already stored in the view model, which attach stores when the
      // presenter is active.
      PlaceAutocompleteRequest.SessionToken sessionToken = getLocationViewModel().getSessionToken();
      String sessionToken2 = sessionToken.toUrlValue();
      mapProvider.autocomplete(text, sessionToken2, locationString, callback);
      return;
    }
    // Results are observed on the ui scheduler, so the view calls and LiveEvent updates below run
    // there.
    Disposable disposable = repository.searchLocations(sequence).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(new Consumer<List<LocationSearch>>() {
      @Override
      public void accept(List<LocationSearch> result) {
        LocationContract.View view2 = getView();
        if (view2 != null) {
          view2.hideSearchProgress();
        }
        // Only a non-empty list is published. A null or empty result and any error both end with
        // the no_found message.
        if (result != null && (!result.isEmpty())) {
          getLocationViewModel().getSearchResults().setValue(result);
        } else {
          LocationContract.View view3 = getView();
          if (view3 != null) {
            view3.selectTab(R.string.no_found);
          }
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        LocationContract.View view2 = getView();
        if (view2 != null) {
          view2.selectTab(R.string.no_found);
        }
      }
    });
    // The subscription is handed to addDisposable rather than dropped, so a reference to the
    // running search is kept.
    addDisposable(disposable);
  }

  public boolean isFirstLaunch() {
    return repository.isFirstLaunch();
  }

  /**
   * Stores the position for a later place details reply, then asks the map provider to reverse
   * geocode it as "lat,lng"; that reply arrives through the shared callback.
   */
  public void onMapPosition(Context context, LatLng latLng) {
    lastLatLng = latLng;
    LocationContract.View view = getView();
    if (view != null) {
      view.setLoadingVisible(false);
    }
    String position = String.valueOf(latLng.latitude) + ',' + String.valueOf(latLng.longitude);
    getClientConfig(repository).reverseGeocode(position, callback);
  }

  public void clearFromPlace() {
    getLocationViewModel().setFromPlace(null);
  }

  public void clearToPlace() {
    getLocationViewModel().setToPlace(null);
  }
}
