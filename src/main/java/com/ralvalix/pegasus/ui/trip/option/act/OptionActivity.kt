package com.ralvalix.pegasus.ui.trip.option.act

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.AddServicesFragment2
import unnamed.FlightInfoFragment
import unnamed.PresenterActivity
import unnamed.RateContract
import unnamed.RateFragment
import unnamed.replaceFragment

/**
 * One page of the trip options, by the "type" OptionFragment opens it with: 0 the rate (regular,
 * flat, round trip, hourly package), 1 the flight info, 2 the additional services. The choices go
 * into the shared OptionViewModel as they are made; leaving the page returns RESULT_OK.
 */
class OptionActivity : PresenterActivity<RateContract.RatePresenter>() {

    @Inject
    @JvmField
    var optionType: Int = 0

    @Inject
    @JvmField
    var defaultFragmentProvider: Lazy<RateFragment>? = null

    @Inject
    @JvmField
    var secondaryFragmentProvider: Lazy<AddServicesFragment2>? = null

    @Inject
    @JvmField
    var primaryFragmentProvider: Lazy<FlightInfoFragment>? = null

    override fun getLayoutId(): Int {
        return R.layout.option_act
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any choice, so every way out, back or up, reports RESULT_OK. The choices are
        // already in the shared view model by then.
        setResult(Activity.RESULT_OK)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            // Any type other than 1 or 2, including the default 0, shows the rate page.
            val fragment: Fragment = when (optionType) {
                // Only the chosen provider is resolved, and it must be injected; the others stay
                // unbuilt.
                1 -> primaryFragmentProvider!!.get()
                2 -> secondaryFragmentProvider!!.get()
                else -> defaultFragmentProvider!!.get()
            }
            replaceFragment(this, fragment, R.id.contentFrame)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish, unlike onBackPressed, closes the screen without first popping any fragment
            // back stack.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
