/*
 * Shows ProfilePersonalFragment in contentFrame on a fresh start and adds an edit item to the
 * toolbar menu. It answers Up with Back and the edit item with a call to the presenter.
 */
package com.ralvalix.pegasus.ui.profile.personal_info

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PersonalInfoContract
import unnamed.PresenterActivity
import unnamed.ProfilePersonalFragment
import unnamed.replaceFragment

/**
 * The signed-in user's personal info (ProfilePersonalFragment); its edit action opens the editor.
 */
class PersonalInfoActivity : PresenterActivity<PersonalInfoContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.personal_info_act
    }

    /**
     * Lazy defers creating the fragment until onCreate needs it. A null provider makes the cast
     * there throw.
     */
    @Inject
    @JvmField
    var fragmentProvider: Lazy<ProfilePersonalFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The edit item is inflated before the base class runs, and the base's result decides
        // whether the menu shows.
        menuInflater.inflate(R.menu.action_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.actionEdit -> {
                // The ?. call does nothing when presenter is null, and the item counts as handled
                // either way.
                presenter?.onDetach(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
