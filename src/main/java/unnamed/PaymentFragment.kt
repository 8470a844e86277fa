/*
 * Shows PaymentListFragment pages in a pager under a tab strip: one page when
 * presenter.isEnabled() is false, two otherwise. TabPagerAdapter records each page fragment's tag
 * as it is instantiated, so that currentFragment can find the visible page. The apply button is
 * enabled only while that page has a selected card. Apply writes that card, and whether page 1 is
 * showing, into the trip view model, while cancel calls its loadingLiveData.
 */
package unnamed

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ralvalix.pegasus.ui.home.HomeActivity
import com.mivitra.barg.R
import com.mivitra.lib.ui.ViewPager
import javax.inject.Inject

class PaymentFragment @Inject constructor() : BaseMvpFragment<PaymentContract.Presenter>(), PaymentContract.View2 {

    override fun getLayoutId(): Int {
        return R.layout.payment_frag
    }

    private lateinit var adapter: TabPagerAdapter
    private var showBusinessTab: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before the adapter is created, because getCount uses it to return 1 or 2
        // pages.
        showBusinessTab = presenter!!.isEnabled()

        if (!showBusinessTab) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).let { tab ->
                UiUtils.makeGone(tab)
            }
        }
        view.findViewById<TabLayout>(R.id.tabLayout).let { tabLayout ->
            tabLayout.clearOnTabSelectedListeners()
            adapter = TabPagerAdapter(childFragmentManager)
            view.findViewById<ViewPager>(R.id.pager).let { viewPager ->
                viewPager.adapter = adapter
                // With at most two pages, a limit of 2 keeps both pages instantiated, so their
                // recorded tags stay valid.
                viewPager.offscreenPageLimit = 2
                tabLayout.setupWithViewPager(view.findViewById(R.id.pager))
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        view.findViewById<ViewPager>(R.id.pager).currentItem = tab.position
                        currentFragment?.let { fragment ->
                            val card = fragment.selectedCard
                            view.findViewById<Button>(R.id.btn_apply).isEnabled = card != null
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }
                })

                // Tabs exist only after setupWithViewPager has built them from the adapter's
                // titles, so custom views are set here.
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    tab?.setCustomView(R.layout.vehicle_tab)
                }

                viewPager.setPageTransformer(false, ZoomPageTransformer)

                view.findViewById<Button>(R.id.btn_apply).setOnClickListener {
                    val fragment = currentFragment
                    val card = fragment?.selectedCard
                    // The card is null when no page fragment is found. isReturnTrip is true only
                    // while the second page is showing.
                    presenter!!.tripViewModel.bookingStatus.value = card
                    presenter!!.tripViewModel.isReturnTrip = view.findViewById<ViewPager>(R.id.pager).currentItem == 1
                }

                view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                    presenter!!.tripViewModel.loadingLiveData.call()
                }

                // Open the tab that matches the current trip type
                runDelayed {
                    if (presenter!!.tripViewModel.isReturnTrip)
                        view.findViewById<ViewPager>(R.id.pager).currentItem = 1
                    else
                        view.findViewById<ViewPager>(R.id.pager).currentItem = 0
                }
            }
        }
    }

    private val currentFragment: PaymentListFragment?
        get() {
            // Uses view!!, so it may only be read while the fragment's view exists.
            val viewPager = view!!.findViewById<ViewPager>(R.id.pager)
            val index = viewPager.currentItem
            // Null when no tag has been recorded for this index yet, or when the manager no longer
            // holds that fragment.
            return adapter.getFragmentAt(index) as PaymentListFragment?
        }

    override fun updateApplyButton() {
        val card = currentFragment?.selectedCard
        view!!.findViewById<Button>(R.id.btn_apply).isEnabled = card != null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TabPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        private val fragmentTags: SparseArray<String?> = SparseArray()

        /**
         * Each page is a new PaymentListFragment injected from the HomeActivity component, so the
         * host must be that activity. Only page 1 is set selectable.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = PaymentListFragment()
            fragment.setSelectable(position == 1)
            (activity as HomeActivity).component().inject(fragment)
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if(position == 1) getString(R.string.business) else getString(R.string.personal)
        }

        override fun getCount(): Int {
            return if(showBusinessTab) 2 else 1
        }

        /**
         * FragmentPagerAdapter can return an existing fragment without calling getItem, so the tag
         * is captured on every instantiation to find the page later.
         */
        override fun instantiateItem(container: ViewGroup, position: Int) =
            super.instantiateItem(container, position).also {
                if (it is Fragment) {
                    fragmentTags.put(position, it.tag)
                }
            }

        fun getFragmentAt(position: Int): Fragment? {
            val tag = fragmentTags.get(position)
            return if(TextUtils.isEmpty(tag)) null else fragmentManager.findFragmentByTag(tag)
        }
    }
}
