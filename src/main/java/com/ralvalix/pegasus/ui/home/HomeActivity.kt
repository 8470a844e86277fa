package com.ralvalix.pegasus.ui.home

import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import dagger.android.AndroidInjector
import javax.inject.Inject
import unnamed.BookFragment
import unnamed.MenuFragment
import unnamed.PresenterActivity
import unnamed.SessionContract
import unnamed.replaceFragment

/**
 * The home screen: BookFragment (map and booking) in contentFrame, and the side menu
 * (MenuFragment) in a bottom sheet that the header's navigation icon opens.
 */
class HomeActivity : PresenterActivity<SessionContract>() {

    override fun getLayoutId(): Int {
        return R.layout.home_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<BookFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fragments are added together, keyed off contentFrame alone; on restore the manager
        // recreates both, so menuFrame needs no separate check.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
            replaceFragment(this, MenuFragment(), R.id.menuFrame)
        }
    }

    /**
     * This also runs for fragments the manager recreates on restore, so the menu gets its sheet
     * both on first add and after recreation.
     */
    override fun onAttachFragment(fragment: Fragment?) {
        super.onAttachFragment(fragment)
        if (fragment is MenuFragment) {
            fragment.bottomSheet = BottomSheetBehavior.from(findViewById(R.id.menuFrame))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The navigation icon opens the menu sheet instead of going back.
            BottomSheetBehavior.from(findViewById(R.id.menuFrame)).state = BottomSheetBehavior.STATE_EXPANDED
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Injects the fragments this screen builds itself (the pages of its sheets).
     */
    fun component(): AndroidInjector<Fragment> {
        return supportFragmentInjector()
    }
}
