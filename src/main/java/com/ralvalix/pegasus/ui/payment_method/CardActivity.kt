/*
 * Hosts CardFragment in contentFrame, adding it only when the frame is empty, and turns the Up
 * icon into Back. The tracker, the Otto bus and the fragment provider all come by field injection,
 * and the provider must be set before the add.
 */
package com.ralvalix.pegasus.ui.payment_method

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import com.squareup.otto.Bus
import dagger.Lazy
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.CardContract
import unnamed.CardFragment
import unnamed.PresenterActivity
import unnamed.replaceFragment

/**
 * The payment cards screen (from the side menu): hosts CardFragment, whose pager shows the card
 * lists.
 */
class CardActivity : PresenterActivity<CardContract.CardContractPresenter>() {

    @Inject
    @JvmField
    var preferenceStore: AnalyticsTracker? = null

    @Inject
    @JvmField
    var bus: Bus? = null

    @Inject
    @JvmField
    var cardFragment: Lazy<CardFragment>? = null

    /**
     * The layout must hold contentFrame, the id that onCreate looks up and fills.
     */
    override fun getLayoutId(): Int {
        return R.layout.card_act
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored CardFragment is already in the frame, so this skips adding
        // another.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, cardFragment?.get() as Fragment, R.id.contentFrame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
