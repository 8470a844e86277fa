/*
 * Hosts the fleet code screen: onCreate adds the injected FleetCodeFragment to contentFrame the
 * first time and leaves a restored fragment in place when the activity is recreated.
 */
package com.ralvalix.pegasus.ui.fleet

import android.os.Bundle
import android.support.v4.app.Fragment
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.FleetCodeFragment
import unnamed.FleetContract
import unnamed.PresenterActivity
import unnamed.replaceFragment

class FleetActivity : PresenterActivity<FleetContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.fleet_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<FleetCodeFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fleetFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (fleetFragment == null) {
            // Lazy creates the fragment on the first get(), so a restored activity never builds an
            // unused copy.
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }
    }
}
