/*
 * Shows the injected TermFragment in contentFrame when the frame is empty, and closes through Back
 * when the Up icon is tapped.
 */
package com.ralvalix.pegasus.ui.term

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.TermPresenter
import unnamed.TermFragment
import unnamed.replaceFragment

/**
 * The terms of use (an intent of scheme "com.mivitra.barg.terms") or privacy page; TermFragment shows it.
 */
class TermActivity : PresenterActivity<TermPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.term_act
    }

    /**
     * Dagger's Lazy builds the fragment on the first get() and returns the same one after. A null
     * value here makes the cast in onCreate throw.
     */
    @Inject
    @JvmField
    var fragmentProvider: Lazy<TermFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true so the base class does not handle Up a second time.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
