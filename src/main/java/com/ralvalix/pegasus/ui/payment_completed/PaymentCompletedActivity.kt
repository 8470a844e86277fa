/*
 * On a fresh start it puts the injected RatingFragment into contentFrame. The screen has no Up
 * handling of its own, so menu items go to the base class.
 */
package com.ralvalix.pegasus.ui.payment_completed

import android.os.Bundle
import android.support.v4.app.Fragment
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PaymentCompletedContract
import unnamed.PresenterActivity
import unnamed.RatingFragment
import unnamed.replaceFragment

/**
 * A finished trip ("BookId"): what was paid and the rating of the driver; RatingFragment shows it.
 */
class PaymentCompletedActivity : PresenterActivity<PaymentCompletedContract.PaymentCompletedPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.payment_completed_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<RatingFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the fragment manager has restored the page after recreation, which keeps a
        // single rating page.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }
}
