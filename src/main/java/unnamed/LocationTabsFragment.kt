/*
 * Hosts a pager of location sources under a tab strip: the places search page and, when the
 * presenter reports search as active at view creation, a second page from Place3rdFragment. Tabs
 * and pages are wired both ways, so taps move the pager and swipes move the tab indicator. Each
 * tab selection tells the presenter whether the selected page is the places search. The inner
 * adapter builds and injects the page fragments from the hosting LocationActivity's component. It
 * also records each page's fragment tag so the live fragment can be found later.
 */
package unnamed

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.mivitra.barg.R
import javax.inject.Inject

class LocationTabsFragment @Inject constructor() : BaseMvpFragment<LocationContract.Presenter>(), LocationContract.View {
    /**
     * Read once in onViewCreated. It decides both whether the tab strip is shown and how many
     * pages the adapter reports, so when it is false only page 0 exists.
     */
    private var showTabs = false

    override fun getLayoutId(): Int
        = R.layout.location_frag

    val isShowTabs: Boolean
        get() = showTabs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTabs = presenter!!.isSearchActive
        if (!showTabs) {
            requireView().findViewById<TabLayout>(R.id.tabLocation).visibility = View.GONE
        }
        // Setup tabs
        val fragmentManager = childFragmentManager
        val adapter = TabPagerAdapter(fragmentManager)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        requireView().findViewById<TabLayout>(R.id.tabLocation).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        requireView().findViewById<TabLayout>(R.id.tabLocation).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
                // getFragmentAt returns null for a page not yet instantiated, and null counts as
                // not the search page.
                presenter!!.setSearchActive(adapter.getFragmentAt(tab.position) is PlacesSearchFragment)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Keeps the tab indicator in step when pages are swiped rather than tapped.
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.tabLocation)))
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    }

    override fun showLocationDetails(pickupLocation: PlaceLocation) {

    }

    override fun showErrorMessage(message: String?) {

    }

    override fun setLoadingVisible(visible: Boolean) {

    }

    override fun selectTab(position: Int) {

    }

    override fun clearSearch() {

    }

    override fun showSearchProgress() {

    }

    override fun hideSearchProgress() {

    }

    override fun onSearchFinished() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TabPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Maps page positions to tags and is filled in instantiateItem; FragmentPagerAdapter tags
         * the fragments it adds, so a tag finds the page's live fragment.
         */
        private val fragmentTags: SparseArray<String>

        init {
            fragmentTags = SparseArray()
        }

        override fun getItem(i: Int): Fragment? {
            // The cast throws unless the host is a LocationActivity. Each new page is injected
            // from its component before it is returned: position 0 is the places search, 1 the
            // Place3rd list, and any other position yields null.
            val activity = activity as LocationActivity
            when (i) {
                0 -> {
                    val placesSearchFragment = PlacesSearchFragment()
                    activity.getComponent().inject(placesSearchFragment)
                    return placesSearchFragment
                }
                1 -> {
                    val place3rdFragment = Place3rdFragment()
                    activity.getComponent().inject(place3rdFragment)
                    return place3rdFragment
                }
                else -> return null
            }
        }

        override fun getCount(): Int {
            // Returns 1 when tabs are hidden, so the Place3rd page is never created.
            return if (isShowTabs) 2 else 1
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            if (obj is Fragment) {
                val tag = obj.tag
                fragmentTags.put(position, tag)
            }
            return obj
        }

        fun getFragmentAt(position: Int): Fragment? {
            val tag = fragmentTags.get(position)
            // Null when the position was never instantiated or its fragment had no tag.
            return if (TextUtils.isEmpty(tag)) null else fragmentManager.findFragmentByTag(tag)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Every position other than 0 gets the location_3rd title.
            when (position) {
                0 -> return getString(R.string.map)
                else -> return getString(R.string.location_3rd)
            }
        }
    }
}
