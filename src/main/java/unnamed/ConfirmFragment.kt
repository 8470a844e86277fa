/*
 * Shows a swipeable pager of vehicle detail pages with a tab indicator, and lets the user confirm
 * the page on screen. The caller must assign vehicleNears and carPrice before the view is created.
 * onCreateView sorts the list, and the delayed setupPager builds the adapter and tabs, then
 * preselects the page that matches the trip's vehicleTypeName in the booking result. The select
 * button asks the adapter for the fragment at the current position and posts its vehicle type,
 * paired with true, to errorLiveData.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.gson.JsonElement
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.mivitra.barg.R
import java.util.Collections
import javax.inject.Inject

class ConfirmFragment @Inject constructor() : BaseMvpFragment<SummaryContract.Presenter>(), SummaryContract.View2 {
    /**
     * Passed unchanged to every detail page the adapter creates, so it must be set before the
     * first page is built.
     */
    lateinit var carPrice: JsonElement
    /**
     * Must be set before onCreateView, which sorts this list in place; the pager adapter later
     * receives this same list reference.
     */
    lateinit var vehicleNears: ArrayList<VehicleTypeItem>

    /**
     * Stays null until the delayed setupPager runs; the select button checks for null and does
     * nothing before then.
     */
    private var pagerAdapter: DetailPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.vehicle_detail_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Sorting here, before the pager reads the list, fixes the page order to the catalog
        // comparator's order; an unassigned list throws at this point.
        Collections.sort(vehicleNears, VehicleTypeCatalog.VehicleNoComparator())

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pager setup is deferred, so for a short time after the view exists there is no adapter
        // and no tabs.
        runDelayed { setupPager(view) }

        requireView().findViewById<Button>(R.id.btn_select).setOnClickListener {
            // getFragmentAt yields null for a page that has not been instantiated yet, and then
            // the click is ignored.
            val fragment = if (pagerAdapter != null) pagerAdapter!!.getFragmentAt(requireView().findViewById<ViewPager>(R.id.pager).currentItem) else null
            val detailFragment = fragment as VehicleDetailFragment?

            if (detailFragment != null) {
                // Requires a non-null presenter and a non-null vehicleType on the shown item;
                // otherwise the !! operators throw.
                presenter!!.tripViewModel.errorLiveData.value = Pair(detailFragment.vehicleNear.vehicleType!!, true)
            }
        }
    }

    private fun setupPager(view: View) {
        pagerAdapter = DetailPagerAdapter(childFragmentManager)
        pagerAdapter!!.vehicleNears = vehicleNears

        val viewpager = view.findViewById<ViewPager>(R.id.pager)
        viewpager.adapter = pagerAdapter
        viewpager.setPageTransformer(false, DetailPageTransformer)

        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewpager)

        // Each tab gets the indicator layout, and the padding on its parent is cleared so the
        // indicator fills the whole tab.
        for (i in 0 until tabLayout.getTabCount()) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.indicator_view)

                val customView = tab.getCustomView()
                if (customView != null) {
                    val v = customView.getParent() as View?
                    v?.setPadding(0, 0, 0, 0)
                }
            }
        }

        // Preselection happens only if a booking result and a selected type name both exist and
        // the matching item is found in the sorted list by equality; otherwise the pager stays on
        // page 0.
        val resultData = presenter!!.tripViewModel.bookingResultLiveData.value
        if (resultData != null) {
            val selectedVehicleType = presenter!!.tripViewModel.vehicleTypeName
            if (selectedVehicleType != null) {
                val vehicleNear = resultData.getVehicleNearByType(selectedVehicleType)
                val position = vehicleNears.indexOf(vehicleNear)
                if (position != -1) {
                    viewpager.currentItem = position
                }
            }
        }
    }

    /**
     * Builds one VehicleDetailFragment per list item and records tags so the button can find the
     * live fragment for a position.
     */
    inner class DetailPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Maps a page position to the FragmentManager tag recorded in instantiateItem; a position
         * gets an entry only after its page has been instantiated.
         */
        private val fragmentTags = SparseArray<String>()

        var vehicleNears = listOf<VehicleTypeItem>()

        override fun getItem(position: Int): Fragment {
            // Casts the host to HomeActivity so the page can be injected; any other host throws
            // ClassCastException.
            val activity = context as HomeActivity
            val fragment = VehicleDetailFragment().also {
                activity.component().inject(it)
                it.vehicleNear = vehicleNears[position]
                it.carPrice = carPrice
            }

            return fragment
        }

        override fun getCount(): Int {
            return vehicleNears.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            if (obj is Fragment) {
                val tag = obj.getTag()
                fragmentTags.put(position, tag)
            }

            return obj
        }

        fun getFragmentAt(position: Int): Fragment? {
            val tag = fragmentTags.get(position)
            // A missing or empty tag gives null instead of a FragmentManager lookup.
            return if (TextUtils.isEmpty(tag)) {
                null
            } else fragmentManager.findFragmentByTag(tag)
        }

        /**
         * Null titles leave the tabs showing only the custom indicator view.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }
    }
}
