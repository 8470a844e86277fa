/*
 * Shows either autocomplete predictions or recent locations in one list by swapping the list's
 * adapter, and forwards a tapped entry to the route presenter. The predictions LiveData in the
 * shared view model drives the swap: a list shows predictions, null shows the presenter's frequent
 * locations. A tapped recent location, or a prediction with no place ID that has its own detail,
 * is picked at once. A prediction with a place ID goes through the presenter's selectPlace so its
 * details are fetched first.
 */
package unnamed

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.mivitra.barg.R
import javax.inject.Inject
import unnamed.HistoryAddressAdapter as BookingAdapter
import unnamed.PlaceAdapter as PlacesAdapter

class PlacesSearchFragment @Inject constructor()
    : BaseMvpFragment<RouteContract.Presenter>(), RouteContract.View, AdapterView.OnItemClickListener {

    private lateinit var placesAdapter: PlacesAdapter
    private lateinit var bookingAdapter: BookingAdapter

    override fun getLayoutId(): Int
        = R.layout.location_gg_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        placesAdapter = PlacesAdapter(activity)
        bookingAdapter = BookingAdapter(activity)

        ListViewAdapterBinder(activity, requireView().findViewById(R.id.lvLocation))
        requireView().findViewById<ListView>(R.id.lvLocation).adapter = placesAdapter
        requireView().findViewById<ListView>(R.id.lvLocation).onItemClickListener = this
        presenter!!.locationViewModel.predictions.observe(this, Observer {
            if (it == null) {
                showBookingLocations(presenter!!.frequentLocations)
            } else {
                updateAutocompleteList(it)
            }
        })
        // Attached last: the presenter shows the recent places on attach, into the adapters made above.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun updateAutocompleteList(predictionList: List<Prediction>?) {
        placesAdapter.clear()
        predictionList?.let { placesAdapter.addAll(it) }
        // Setting the adapter here switches the list from recent locations to predictions; a null
        // list leaves it empty.
        requireView().findViewById<ListView>(R.id.lvLocation).adapter = placesAdapter
        placesAdapter.notifyDataSetChanged()
    }

    override fun showBookingLocations(locationList: List<PlaceLocation>?) {
        bookingAdapter.clear()
        locationList?.let {
            bookingAdapter.addAll(it)
        }
        requireView().findViewById<ListView>(R.id.lvLocation).adapter = bookingAdapter
        bookingAdapter.notifyDataSetChanged()
    }

    override fun showMessageRes(messageRes: Int) {
        UiUtils.showNotificationToast(requireActivity(), messageRes, true)
    }

    /**
     * With code "503" the toast shows the server-unavailable text followed by "(Error Code: 503)".
     */
    override fun showServerError(error_code: String?) {
        UiUtils.showNotificationToast(requireActivity(), getString(R.string.error_server_unavailable) + "(Error Code: " + error_code + ")", true)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val listView = requireView().findViewById<ListView>(R.id.lvLocation)
        // The same ListView shows both kinds of rows, so the adapter currently set decides how the
        // tapped row is read.
        if (listView.adapter is BookingAdapter) {
            val searchDetail = (listView.adapter
                    .getItem(position) as PlaceLocation)
            selectSearchDetail(searchDetail)
        } else {
            val prediction = listView.adapter
                    .getItem(position) as Prediction
            // A place ID takes priority over an inline detail; a prediction with neither does
            // nothing.
            if (!TextUtils.isEmpty(prediction.placeId)) {
                val placeId = prediction.placeId.toString()
                val address = prediction.description.toString()
                val apiKey = getString(R.string.google_api_key)
                presenter!!.selectPlace(placeId, address, apiKey)
            } else if (prediction.detail != null) {
                selectSearchDetail(prediction.detail!!)
            }
        }
    }

    fun selectSearchDetail(searchDetail: PlaceLocation) {
        presenter!!.onLocationPicked(searchDetail)
    }

    /**
     * The presenter's attach passes the origin and destination here; this view takes no action on
     * them.
     */
    override fun onSearchDetailSelected(location: PlaceLocation?) {
    }

    override fun onLocationSet(location: PlaceLocation?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
