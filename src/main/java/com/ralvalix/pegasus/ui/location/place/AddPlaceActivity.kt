package com.ralvalix.pegasus.ui.location.place

import android.view.MenuItem
import com.mivitra.barg.R
import javax.inject.Inject
import unnamed.AddPlacePresenter
import unnamed.AnalyticsTracker
import unnamed.PresenterActivity

/**
 * The screen for adding a saved place, injected by AddPlaceActivityModule's subcomponent (its
 * presenter is the InboxPresenter that AddPlaceModule binds). Nothing in the app starts it, and
 * its AddPlaceFragment has no layout of its own, so it shows only its header.
 */
class AddPlaceActivity : PresenterActivity<AddPlacePresenter>() {

    @Inject
    @JvmField
    var analyticsTracker: AnalyticsTracker? = null

    override fun getLayoutId(): Int {
        return R.layout.add_place_act
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is handled as back; with no fragment added, back finishes this activity.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
