/*
 * Puts the injected ProfileFragment into contentFrame on a fresh start and maps the toolbar's Up
 * icon to Back.
 */
package com.ralvalix.pegasus.ui.profile

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.ProfileContract
import unnamed.ProfileFragment
import unnamed.replaceFragment

/**
 * The profile, opened from the side menu; ProfileFragment opens the personal info and logs out.
 */
class ProfileActivity : PresenterActivity<ProfileContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.profile_act
    }

    /**
     * Dagger's Lazy creates the fragment on its first get() and hands back that same instance
     * afterwards.
     */
    @Inject
    @JvmField
    var fragmentProvider: Lazy<ProfileFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation a restored fragment already sits in the frame, and adding again would
        // layer a duplicate.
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
