/*
 * Hosts ProfileEditFragment in contentFrame, adding it only when the frame is empty, and treats Up
 * as Back. Callers build the opening intent through newIntent, which carries the "from" extra.
 */
package com.ralvalix.pegasus.ui.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.ProfileEditContract
import unnamed.ProfileEditFragment
import unnamed.replaceFragment

/**
 * Edits the profile (ProfileEditFragment). "from" is 1 when editing an existing profile, else the
 * launcher sends a profile to complete (2).
 */
class ProfileEditActivity : PresenterActivity<ProfileEditContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.profile_edit_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<ProfileEditFragment>? = null

    /**
     * Not injected: a plain field that starts at 1, the value for editing an existing profile,
     * until something assigns it.
     */
    @JvmField
    var fromSource = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreation restores the fragment into the frame, so this adds it only on a fresh start.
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

    companion object {
        /**
         * For example, newIntent(context, 2) yields an intent for this activity carrying "from" =
         * 2.
         */
        fun newIntent(context: Context, from: Int) = Intent(context, ProfileEditActivity::class.java).apply {
            // ProfileEditModule reads it back under the same key.
            putExtra("from", from)
        }
    }
}
