/*
 * Fills contentFrame with the injected RateDetailFragment when none is there yet, and treats the
 * Up icon as Back. bookId is filled by injection alongside it.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.RateDetailFragment
import unnamed.RatingContract
import unnamed.replaceFragment

/**
 * The fare breakdown of a finished trip ("BookId"), opened from the rating screen; RateDetailFragment
 * shows it.
 */
class RateDetailActivity : PresenterActivity<RatingContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.rate_detail_act
    }

    @Inject
    @JvmField
    var bookId: String? = null

    /**
     * Lazy defers building the fragment until onCreate asks for it. A null provider makes the cast
     * in onCreate throw.
     */
    @Inject
    @JvmField
    var rateDetailFragment: Lazy<RateDetailFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, rateDetailFragment?.get() as Fragment, R.id.contentFrame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled here and consumed with true, so the base class does not act on Up as well.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
