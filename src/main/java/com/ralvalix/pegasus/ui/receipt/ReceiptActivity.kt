package com.ralvalix.pegasus.ui.receipt

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.Booking
import unnamed.PresenterActivity
import unnamed.ReceiptDetailContract
import unnamed.ReceiptDetailFragment
import unnamed.replaceFragment

/**
 * The receipt of a finished trip, opened from the booking history and the notifications with the
 * Booking as "model"; ReceiptDetailFragment shows it and sends it by e-mail.
 */
class ReceiptActivity : PresenterActivity<ReceiptDetailContract.ReceiptDetailPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.receipt_act
    }

    /** The receipt ("model"), as ReceiptActivityMembersInjector sets it. */
    @Inject
    @JvmField
    var mailer: Booking? = null

    @Inject
    @JvmField
    var fragmentProvider: Lazy<ReceiptDetailFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so a restored fragment is not duplicated.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            // A null provider makes this cast to Fragment throw.
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_email, menu)
        // Returning true shows the menu; super is not called, so this screen's menu holds just
        // what action_email inflates.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // The e-mail action asks for an address (ReceiptDetailFragment.showEmailSent) and sends the receipt.
        if (item.itemId == R.id.actionEmail) {
            // Throws if no presenter is attached.
            presenter!!.onEmailClicked(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
