/*
 * Hosts a pager of vehicle list pages, one per vehicle type in the booking result observed on
 * tripViewModel, with tabs titled by displayName. Each new result replaces the adapter's list and
 * rebuilds the tabs. It also selects the page for vehicleTypeName, unless the user has already
 * picked a tab. dismiss2 restarts a 600 ms timer; when the timer fires, the current page becomes
 * presenter2's view and its own dismiss2 runs. FareListResponse events arriving through Otto are
 * forwarded to the current page.
 */
package unnamed

import android.arch.lifecycle.Observer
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
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.mivitra.barg.R
import com.squareup.otto.Subscribe
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.VehicleDetailContract.DetailPresenter as VehicleListPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

class DetailsFragment @Inject constructor() : BaseMvpFragment<DetailsContract.Presenter>(), DetailsContract.View2 {
    @Inject
    @JvmField
    var presenter2: VehicleListPresenter? = null

    /**
     * Holds the one pending timer; each dismiss2 call cancels it and replaces it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * -1 means the user has not selected a tab since the view was created; it is reset in
     * onViewCreated.
     */
    private var selectedTabIndex = -1

    private lateinit var pagerAdapter: VehiclePagerAdapter

    override fun getLayoutId(): Int {
        return R.layout.vehicle_frag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedTabIndex = -1
        pagerAdapter = VehiclePagerAdapter(childFragmentManager)

        requireView().findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter

        // The observer is tied to this fragment's lifecycle, and null results are ignored.
        presenter!!.tripViewModel.bookingResultLiveData.observe(this, Observer<VehicleTypeCatalog> {
            if (it != null) {
                showVehicleNears(it)
            }
        })
    }

    fun showVehicleNears(vehicleDriverNear: VehicleTypeCatalog) {
        val vehicleNears = vehicleDriverNear.vehicleType_2
        // Removes the listeners added by earlier results, so each new result leaves just one
        // custom listener instead of a growing set.
        requireView().findViewById<TabLayout>(R.id.tabLayout).clearOnTabSelectedListeners()

        pagerAdapter.vehicleNears = vehicleNears
        // The adapter is refreshed before setupWithViewPager so the rebuilt tabs match the new
        // list's size and titles.
        pagerAdapter.notifyDataSetChanged()
        requireView().findViewById<TabLayout>(R.id.tabLayout).apply {
            setupWithViewPager(requireView().findViewById(R.id.pager))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    requireView().findViewById<ViewPager>(R.id.pager).currentItem = tab!!.position
                    // Records the user's choice; from then on, later results no longer move the
                    // pager automatically.
                    selectedTabIndex = tab.position

                    dismiss2()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            })

            // setupWithViewPager recreates the tabs, so the custom tab layout has to be applied
            // again on every result.
            val tabCount = getTabCount()
            var tab: TabLayout.Tab?
            for (i in 0 until tabCount) {
                tab = getTabAt(i)
                tab?.setCustomView(R.layout.vehicle_tab)
            }
        }

        requireView().findViewById<ViewPager>(R.id.pager).setPageTransformer(false, PageZoomTransformer)
        val selectedVehicleType = presenter!!.tripViewModel.vehicleTypeName
        if (selectedVehicleType != null) {
            val vehicleNear = vehicleDriverNear.getGroundByVehicleType(selectedVehicleType)
            val position = vehicleNears.indexOf(vehicleNear)
            // For example, if the first result puts the saved type at index 2, the pager jumps to
            // page 2; once the user has tapped tab 0, selectedTabIndex is 0 and later results
            // leave the pager where it is.
            if (position != -1 && selectedTabIndex == -1) {
                requireView().findViewById<ViewPager>(R.id.pager).currentItem = position
            }
        }

        // Every new result also restarts the timer, so the page shown after the refresh is
        // attached to presenter2.
        dismiss2()
    }

    fun dismiss2() {
        // Cancels an unfinished timer, so several calls within 600 ms, such as quick tab changes,
        // produce a single callback.
        timerDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        // Fires on the main thread after 600 ms; errors are discarded by NoOpErrorHandler.
        timerDisposable = Observable.timer(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    // get current selected fragment
                    val curr = this.view!!.findViewById<ViewPager>(R.id.pager).currentItem
                    // The result is null when the current page has not been instantiated yet, and
                    // then nothing happens.
                    val fragment = pagerAdapter.getFragmentAt(curr) as VehicleListFragment?

                    if (fragment != null) {
                        presenter2?.setView(fragment)

                        fragment.dismiss2()
                    }
                }, NoOpErrorHandler)
    }

    /**
     * Receives FareListResponse events from the Otto bus and passes the fares to the page on
     * screen, if it exists; view!! throws if no view is present.
     */
    @Subscribe
    fun onBookEtaResponse(bookETAResponse: FareListResponse) {
        this.view!!.run {
            val curr = findViewById<ViewPager>(R.id.pager).currentItem
            val fragment = pagerAdapter.getFragmentAt(curr) as VehicleListFragment?
            fragment?.updateEtaFares(bookETAResponse)
        }
    }

    inner class VehiclePagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        private val fragmentTags = SparseArray<String>()

        var vehicleNears = listOf<VehicleTypeItem>()

        override fun getItem(position: Int): Fragment {
            // The host must be a HomeActivity so the new page can be injected; any other host
            // throws ClassCastException.
            val activity = activity as HomeActivity
            val fragment = VehicleListFragment().apply {
                arguments = Bundle().apply {
                    // The page receives its vehicle item as a Serializable argument under the key
                    // "VehicleNear".
                    putSerializable("VehicleNear", vehicleNears[position])
                }
            }

            activity.component().inject(fragment)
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
            return if (TextUtils.isEmpty(tag)) {
                null
            } else fragmentManager.findFragmentByTag(tag)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // setupWithViewPager uses these titles, so each tab shows the item's displayName.
            return vehicleNears[position].displayName
        }
    }
}
