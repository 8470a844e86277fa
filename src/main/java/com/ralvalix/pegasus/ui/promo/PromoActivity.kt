/*
 * Puts the injected PromoFragment into contentFrame the first time the screen is created and sends
 * the toolbar's Up icon through Back.
 */
package com.ralvalix.pegasus.ui.promo

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.PromoContract
import unnamed.PromoFragment
import unnamed.replaceFragment

/**
 * The promo codes screen, opened from the side menu; PromoFragment lists and adds the codes.
 */
class PromoActivity : PresenterActivity<PromoContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.promo_act
    }

    /**
     * Must be injected before onCreate's add. Dagger's Lazy builds the fragment on the first get()
     * and reuses it after.
     */
    @Inject
    @JvmField
    var fragmentProvider: Lazy<PromoFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumed here with true, so Up is not also passed to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
