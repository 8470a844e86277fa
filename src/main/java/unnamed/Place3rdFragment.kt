/*
 * Lists the search results held in the shared location view model and hands a tapped one to the
 * presenter. The list is refilled whenever searchResults changes. Each picked location is tagged
 * with "3rd" as its source before it is passed on.
 */
package unnamed

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.mivitra.barg.R
import javax.inject.Inject
import unnamed.LocationSearch as BookSummary

class Place3rdFragment @Inject constructor()
    : BaseMvpFragment<PlacesContract.Presenter>(), PlacesContract.View, AdapterView.OnItemClickListener {

    private lateinit var adapter: Place3rdAdapter

    override fun getLayoutId(): Int
        = R.layout.location_fre_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        adapter = Place3rdAdapter(context)
        requireView().findViewById<ListView>(R.id.lvLocation).adapter = adapter
        requireView().findViewById<ListView>(R.id.lvLocation).onItemClickListener = this

        // Observed with this fragment as the lifecycle owner; a null value empties the list
        // instead of leaving old rows.
        presenter!!.locationViewModel.searchResults.observe(this, Observer {
            if (it == null) {
                updateAdapter(ArrayList())
            } else {
                updateAdapter(it)
            }
        })
    }

    private fun updateAdapter(bookSummaryList: List<BookSummary>) {
        // Clearing before adding replaces the whole list, so rows never pile up across updates.
        adapter.clear()
        adapter.addAll(bookSummaryList)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = adapter.getItem(position) as BookSummary
        val searchDetail = item.location!!
        // The tag is set on the location object held by the adapter's entry, so it stays on that
        // entry as well.
        searchDetail.from = "3rd"
        presenter!!.selectSearchDetail(searchDetail)
    }
}
