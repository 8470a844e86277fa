/*
 * Shows two tabs, "upcoming" and "finished", over a ViewPager whose pages come from
 * BookingPagerAdapter. The tabs and the pager are wired to follow each other. Each page fragment
 * is created new and injected through the host activity's component, so this fragment must be
 * hosted by MyBookingActivity. The adapter records the tag the fragment manager gives each
 * position.
 */
package unnamed

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import kotlinx.android.synthetic.main.book_list_frag.*

class BookingSearchFragment @Inject constructor() : BaseMvpFragment<BookingListPresenter>(), BookingListView {
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupPager()
    }

    private fun setupPager() {
        val dateAdapter = BookingPagerAdapter(childFragmentManager)
        // With only two pages, a limit of 2 keeps both page fragments alive while either one is
        // shown.
        pager!!.offscreenPageLimit = 2
        pager!!.adapter = dateAdapter
        pagerTabs!!.setupWithViewPager(pager)
        pagerTabs!!.addOnTabSelectedListener(TabSelectionListener())
        pager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(pagerTabs))
        // Starts on the "upcoming" tab.
        pager!!.currentItem = 0
    }

    public override fun getLayoutId() = R.layout.book_list_frag

    @Inject  lateinit var historyFragment: Lazy<BookingHistoryFragment>

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    // Built on childFragmentManager, so the page fragments belong to this fragment rather than to
    // the activity.
    inner class BookingPagerAdapter(mFragmentManager: FragmentManager) : FragmentPagerAdapter(mFragmentManager) {

        private val fragmentManager: FragmentManager = mFragmentManager
        private val tagsByPosition = SparseArray<String>()

        /**
         * FragmentPagerAdapter calls this only when no fragment with that position's tag exists
         * yet. The cast throws if the activity is not a MyBookingActivity or is null.
         */
        override fun getItem(position: Int): Fragment? {
            activity.let {
                val bookActivity = it as MyBookingActivity
                return when (position) {
                    0 -> BookNowFragment().also {
                        bookActivity.component.inject(it)
                    }
                    1 -> BookingHistoryFragment().also {
                        bookActivity.component.inject(it)
                    }
                    else -> null
                }
            }
        }

        /**
         * super returns either the fragment already attached for this position or a newly added
         * one. Its tag is stored under the position.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val objects = super.instantiateItem(container, position)
            if (objects is Fragment) {
                val tag = (objects as Fragment).tag
                tagsByPosition.put(position, tag)
            }
            return objects
        }

        /**
         * Any position outside 0..1 gets an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            when (position) {
                0 -> return getString(R.string.upcoming)
                1 -> return getString(R.string.finished)
                else -> return ""
            }
        }

        /**
         * Must match the two cases handled in getItem and getPageTitle.
         */
        override fun getCount(): Int {
            return 2
        }
    }

}
