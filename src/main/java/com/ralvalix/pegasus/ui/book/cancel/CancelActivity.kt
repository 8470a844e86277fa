/*
 * Hosts the cancel screen, typed to a ReportBookPresenter: onCreate adds the injected
 * CancelFragment to contentFrame only when that container is empty, and Up in the toolbar behaves
 * like Back.
 */
package com.ralvalix.pegasus.ui.book.cancel

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.CancelFragment
import unnamed.PresenterActivity
import unnamed.ReportBookPresenter
import unnamed.replaceFragment

class CancelActivity : PresenterActivity<ReportBookPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.cancel_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<CancelFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cancelFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (cancelFragment == null)
            // fragmentProvider must already be injected by this point; a null provider makes the
            // cast to Fragment throw.
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true marks Up as handled; every other item falls through to the base
            // class.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
