/*
 * Hosts the about screen in one activity: onCreate places the injected AboutFragment in the
 * contentFrame container unless the fragment manager already holds one there, and the toolbar's Up
 * button is routed to normal Back handling.
 */
package com.ralvalix.pegasus.ui.about

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.AboutContract
import unnamed.AboutFragment
import unnamed.PresenterActivity
import unnamed.replaceFragment

class AboutActivity : PresenterActivity<AboutContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.about_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<AboutFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val aboutFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After a configuration change the fragment manager restores the earlier fragment, so
        // adding only when none is found avoids a second copy.
        if (aboutFragment == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
