/*
 * Turns a chosen place into the route's picked origin or destination. For a place ID, selectPlace
 * fetches details and falls back to loadPlaceDetails, which geocodes the same ID. Both paths end
 * in applySearchDetail, which may shorten the address and then calls onLocationPicked.
 * onLocationPicked stores the place in the shared LocationViewModel as the from or to place, by
 * its current search type. Both network calls read the view model's session token, so it must be
 * set before a place is selected.
 */
package unnamed

import android.content.Context
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.mivitra.barg.R
import javax.inject.Inject
import unnamed.ApiResponse as DistanceResponse
import unnamed.MapProviderCallback as DistanceCallback

class LocationPresenter2 @Inject constructor(
        val repository: BookRepository,
        private val schedulerProvider: SchedulerProvider,
        private val viewModel: LocationViewModel)
    : BasePresenter<RouteContract.View>(), RouteContract.Presenter {

    override fun getLocationViewModel(): LocationViewModel = viewModel

    override fun attach(context: Context) {
        super.attach(context)
        // The stored origin, destination and recent locations are pushed into the view only while
        // the active flag is set. The flag is then cleared, so a later attach skips this unless
        // the flag is set again.
        if (isActive) {
            view?.onSearchDetailSelected(repository.origin)
            view?.onLocationSet(repository.destination)
            view?.showBookingLocations(repository.recentLocations)
            setActive(false)
        }
    }

    override fun getFrequentLocations(): List<PlaceLocation> {
        return repository.getRecentLocations()
    }

    override fun selectPlace(placeId:String, description: String, googleKey:String) {
        view?.onStart2()

        val aroundUClient = getClientConfig(repository)

        // The !! throws if no session token has been set yet; the token goes with the request in
        // its URL form.
        var token = locationViewModel.sessionToken!!
        val sessionToken = token.toUrlValue()
        aroundUClient.fetchPlaceDetails(placeId, sessionToken, object : DistanceCallback {
            override fun onSuccess(response: DistanceResponse) {
                val placeDetailsResult = response as PlaceDetailsResult
                // The returned detail is used only when it is present and its address differs from
                // its vicinity; otherwise the place is geocoded by ID instead.
                if (placeDetailsResult.searchDetail != null && placeDetailsResult.searchDetail?.address != placeDetailsResult.searchDetail?.vicinity) {
                    applySearchDetail(placeDetailsResult, description)
                } else {
                    loadPlaceDetails(placeId, description)
                }
            }

            override fun onFailure(error: String) {
                view?.showServerError(error)
            }

            override fun onStart() {
                // When this callback fires, the client config is cleared, the user is told the
                // server is unavailable and a new map token is requested.
                setClientConfig(null)
                view?.showMessageRes(R.string.error_server_unavailable)
                fetchMapToken(repository, schedulerProvider)
            }

            override fun onComplete() {
                view?.onStop2()
            }
        })
    }

    private fun loadPlaceDetails(placeId: String, description: String) {
        val aroundUClient = getClientConfig(repository)
        var token = locationViewModel.sessionToken!!
        val sessionToken = token.toUrlValue()
        aroundUClient.geocodeByPlaceId(placeId, sessionToken, object : DistanceCallback {
            override fun onSuccess(response: DistanceResponse) {
                val placeDetailsResult = response as PlaceDetailsResult
                applySearchDetail(placeDetailsResult, description)
            }

            override fun onFailure(error: String) {
                view?.showServerError(error)
            }

            override fun onStart() {
                setClientConfig(null)
                view?.showMessageRes(R.string.error_server_unavailable)
                fetchMapToken(repository, schedulerProvider)
            }

            override fun onComplete() {
                view?.onStop2()
            }
        })
    }

    override fun onLocationPicked(location: PlaceLocation) {
        val locationType = locationViewModel.searchType
        // FROM also fires the predictions event that PlacesSearchFragment observes. Search types
        // other than FROM and TO leave the view model unchanged.
        if (locationType == LocationActivity.SearchType.FROM) {
            locationViewModel.setFromPlace(location)
            locationViewModel.fromSelected.value = true
            locationViewModel.predictions.call()
        } else if (locationType == LocationActivity.SearchType.TO) {
            locationViewModel.setToPlace(location)
            locationViewModel.toSelected.value = true
        }
    }

    private fun applySearchDetail(placeDetailsResult: PlaceDetailsResult, description: String) {
        val searchDetail = placeDetailsResult.searchDetail
        if (searchDetail == null) {
            view?.showMessageRes(R.string.error_google_location)
            return
        }
        // Shorten the address to the first part of the description
        if (repository.notificationCount == 1) {
            try {
                // With notificationCount 1, "12 Main St, Springfield" becomes "12 Main St". With
                // no comma, indexOf gives -1, so substring throws; the exception is printed and
                // the full address is kept.
                val idx = description.indexOf(",")
                val address = description.substring(0, idx)
                searchDetail.address = address
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        view?.onDestroy2()
        //Auto choose
        onLocationPicked(searchDetail)
    }
}
