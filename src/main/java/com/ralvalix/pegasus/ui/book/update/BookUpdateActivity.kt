/*
 * Shows AddServicesFragment in contentFrame the first time the screen is created, and answers a
 * tap on Up with Back. bookId and updateMode arrive by field injection.
 */
package com.ralvalix.pegasus.ui.book.update

import android.os.Bundle
import android.view.MenuItem
import com.mivitra.barg.R
import javax.inject.Inject
import unnamed.AddServicesContract
import unnamed.AddServicesFragment
import unnamed.PresenterActivity
import unnamed.replaceFragment

/**
 * Changes the services of a booking ("BookId"; "type" is the update mode the detail screen asks
 * for, 1 for the additional services).
 */
class BookUpdateActivity : PresenterActivity<AddServicesContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.book_update_act
    }

    @Inject
    @JvmField
    var bookId: String? = null

    /**
     * Holds 0 until injection sets it, since an Int field cannot be null.
     */
    @Inject
    @JvmField
    var updateMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            // The fragment is built directly rather than through a provider, so each fresh start
            // makes a new instance.
            replaceFragment(this, AddServicesFragment(), R.id.contentFrame)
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
