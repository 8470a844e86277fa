package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.ListView

/**
 * Binds a place list to its screen: scrolling the list puts the screen's keyboard away, so the
 * rows under it can be seen.
 */
class ListViewAdapterBinder(private val activity: Activity, listView: ListView) : AbsListView.OnScrollListener {

    init {
        listView.setOnScrollListener(this)
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // Only the start of a finger drag hides the keyboard. Fling and idle states change
        // nothing.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The list's window token names the window whose input is hidden, and flag 0 sets no
            // hide conditions.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Required by the interface. Scroll positions are not needed.
     */
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
    }
}
