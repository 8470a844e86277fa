/*
 * Hosts the booking search screen. On a fresh start it puts the injected BookingSearchFragment
 * into contentFrame, and it maps the toolbar's Up icon to Back.
 */
package com.ralvalix.pegasus.ui.book.list

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import dagger.android.AndroidInjector
import javax.inject.Inject
import unnamed.BookingListPresenter
import unnamed.BookingSearchFragment
import unnamed.PresenterActivity
import unnamed.replaceFragment

class MyBookingActivity : PresenterActivity<BookingListPresenter>() {

    override fun getLayoutId(): Int {
        return R.layout.my_booking_act
    }

    /**
     * Dagger's Lazy builds the fragment on the first get() and returns that same instance after.
     * It must be injected before onCreate reaches the add, or the cast there throws on null.
     */
    @Inject
    @JvmField
    var fragmentProvider: Lazy<BookingSearchFragment>? = null

    /** Injects the pages BookingSearchFragment creates. */
    val component: AndroidInjector<Fragment>
        get() = supportFragmentInjector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        // After recreation the fragment manager has already restored the page in contentFrame, so
        // adding again would stack a second copy.
        if (searchFragment == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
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
