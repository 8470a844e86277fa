/*
 * Shows the booking history as a list that fetches one more page whenever the user scrolls to a
 * full last page. Each request goes through the presenter's fetchBookingHistory with startIndex
 * and pageSize. showHistory appends the reply to the ReceiptAdapter and extends a JSON copy of
 * every row received. That JSON and startIndex are saved with the instance state and read back in
 * onViewCreated, so a recreated fragment rebuilds its rows without a request.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.ralvalix.pegasus.ui.receipt.ReceiptActivity
import com.mivitra.barg.R
import java.io.Serializable
import javax.inject.Inject

/**
 * Listens to its own ListView's scrolling to decide when to fetch the next page.
 */
class BookingHistoryFragment @Inject constructor() : BaseMvpFragment<BookingHistoryContract.BookingHistoryPresenter?>(), BookingHistoryContract.BookingHistoryView, AbsListView.OnScrollListener {
    private var adapter: ReceiptAdapter? = null
    /**
     * Offset of the last page requested; onScroll advances it by pageSize and pull-to-refresh sets
     * it back to 0.
     */
    private var startIndex = 0
    /**
     * True from the moment onScroll requests a next page until that page is appended or comes back
     * empty.
     */
    private var loading = false
    /**
     * JSON array of all bookings shown, grown page by page in showHistory and saved across
     * recreation.
     */
    private var cachedJson: String? = null
    private var pageSize = 20
    override fun getLayoutId(): Int {
        return R.layout.book_finish_frag
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("data", cachedJson)
        outState.putInt("start", startIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupListView()
        if (savedInstanceState != null) {
            // Restoring from saved state sends no request, so both progress indicators are hidden
            // here.
            view.findViewById<View>(R.id.pbReceipt).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.llProgress).visibility = View.GONE
            cachedJson = savedInstanceState.getString("data")
            startIndex = savedInstanceState.getInt("start")
            // The TypeToken subclass carries the generic List type that Gson needs, which a plain
            // class literal would lose to erasure.
            val listType = BookingListType().type
            val bookings: List<Booking>? = Gson().fromJson(cachedJson, listType)
            if (bookings != null && !bookings.isEmpty()) {
                view.findViewById<TextView>(R.id.tvNoBooking).visibility = View.GONE
                appendBookings(bookings)
            }
        } else {
            loadFirstPage()
        }
        // Pull-to-refresh empties the list and reloads from offset 0 with a fixed count of 20, the
        // same as the default pageSize.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).setOnRefreshListener {
            if (adapter != null) adapter!!.clear()
            startIndex = 0
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary)
            presenter!!.fetchBookingHistory(0, 20)
        }
    }

    private fun appendBookings(bookingList: List<Booking>) {
        try {
            adapter!!.addAll(bookingList)
            // Setting the adapter again would rebind the list and reset its scroll position, so it
            // is skipped while a next page is being appended.
            if (!loading) {
                view!!.findViewById<ListView>(R.id.lvMyBookingNow).adapter = adapter
            }
            loading = false
            adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupListView() {
        adapter = ReceiptAdapter(activity!!, presenter!!)
        view!!.findViewById<ListView>(R.id.lvMyBookingNow).setOnScrollListener(this)
        view!!.findViewById<ListView>(R.id.lvMyBookingNow).onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> openReceipt(position) }
        view!!.findViewById<ListView>(R.id.lvMyBookingNow).adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun openReceipt(position: Int) {
        val model = adapter!!.getItem(position)
        val intent = Intent(activity, ReceiptActivity::class.java)
        intent.putExtra("model", model as Serializable?)
        startActivity(intent)
    }

    override fun showHistory(response: BatchResponse) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_list).isRefreshing = false
        // returnCode is compared as a string; any other code shows the retry message instead of
        // data.
        if ("200" == response.returnCode) {
            val gson = Gson()
            view!!.findViewById<View>(R.id.pbReceipt).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llProgress).visibility = View.GONE
            val bookingList: List<Booking>? = response.response
            if (bookingList != null && !bookingList.isEmpty()) {
                val json = gson.toJson(bookingList)
                appendBookings(bookingList)
                // Merges two JSON arrays by cutting the cache's closing bracket and the new page's
                // opening bracket: "[a,b]" and "[c]" give "[a,b" and "c]", joined to "[a,b,c]".
                if (cachedJson != null) {
                    val partA = cachedJson!!.substring(0, cachedJson!!.length - 1)
                    val partB = json.substring(1, json.length)
                    cachedJson = "$partA,$partB"
                } else cachedJson = json
            } else {
                // An empty first page means there are no bookings; an empty next page only ends
                // the loading state and keeps the rows already shown.
                if (!loading) {
                    view!!.findViewById<TextView>(R.id.tvNoBooking).visibility = View.VISIBLE
                }
                loading = false
            }
        } else {
            openLogin()
        }
    }

    private fun openLogin() {
        view!!.findViewById<View>(R.id.pbReceipt).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tvNoBooking).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvNoBooking).setText(R.string.no_connection_try_again)
        view!!.findViewById<TextView>(R.id.tvNoBooking).setOnClickListener(retryClickListener)
    }

    /**
     * A failed next-page request leaves loading true, so it is retried at the same offset that
     * onScroll already advanced.
     */
    private val retryClickListener = View.OnClickListener {
        if (!loading) {
            loadFirstPage()
        } else {
            loadNextPage()
        }
    }

    private fun loadNextPage() {
        view!!.findViewById<LinearLayout>(R.id.llProgress).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvNoResultLM).setOnClickListener(null)
        view!!.findViewById<TextView>(R.id.tvNoResultLM).visibility = View.GONE
        view!!.findViewById<View>(R.id.pbReceiptLM).visibility = View.VISIBLE
        presenter!!.fetchBookingHistory(startIndex, pageSize)
    }

    private fun loadFirstPage() {
        view!!.findViewById<TextView>(R.id.tvNoBooking).setOnClickListener(null)
        view!!.findViewById<TextView>(R.id.tvNoBooking).visibility = View.GONE
        view!!.findViewById<View>(R.id.pbReceipt).visibility = View.VISIBLE
        presenter!!.fetchBookingHistory(startIndex, pageSize)
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (adapter != null) {
            // Acts only when the last row is visible and the adapter holds exactly startIndex +
            // pageSize rows, meaning every page so far came back full. With pageSize 20, a first
            // page of 20 matches 0 + 20, so startIndex becomes 20 and rows 20 onward are
            // requested; a second page of 15 leaves 35, not 40, so no further page is requested.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (adapter!!.count == startIndex + pageSize && !loading) {
                    startIndex += pageSize
                    loading = true
                    loadNextPage()
                }
            }
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    fun setStartIndex(startIndex: Int) {
        this.startIndex = startIndex
    }

    companion object
}
