/*
 * Shows book details in one fragment: onCreate adds the injected BookDetailFragment to
 * contentFrame when it is empty, and each new intent delivered to a running instance passes the
 * fragment to replaceFragment again.
 */
package com.ralvalix.pegasus.ui.book.detail

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.BookDetailFragment
import unnamed.MyBookDetailContract
import unnamed.PresenterActivity
import unnamed.replaceFragment

class MyBookDetailActivity : PresenterActivity<MyBookDetailContract.Presenter>() {
    override fun getLayoutId(): Int {
        return R.layout.book_detail_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<BookDetailFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settingsFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        if (settingsFragment == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Dagger's Lazy returns the same instance from every get(), creating it only on the first
        // call, so this does not build a new fragment per intent.
        replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }
}
