/*
 * Hosts the injected ReferFragment in contentFrame, adding it only when the frame is empty, and
 * routes the Up icon to Back.
 */
package com.ralvalix.pegasus.ui.refer

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.ReferContract
import unnamed.ReferFragment
import unnamed.replaceFragment

/**
 * The refer-a-friend screen, opened from the side menu; ReferFragment shares the fleet's invitation.
 */
class ReferActivity : PresenterActivity<ReferContract.ReferPresenter>() {

    /**
     * The layout must contain contentFrame, the id that onCreate looks up and fills.
     */
    override fun getLayoutId(): Int {
        return R.layout.refer_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<ReferFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, when the fragment manager has already put the restored page
        // back.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
