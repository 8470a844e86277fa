/*
 * Hosts an UpdateFragment in R.id.contentFrame of the update_act layout. The fragment is taken
 * from the injected lazy provider only when the frame is empty, so a fragment the manager restores
 * after recreation is kept. createIntent builds the launch intent and stores its int under the
 * "FROM" extra.
 */
package com.ralvalix.pegasus.ui.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.TripContract
import unnamed.UpdateFragment
import unnamed.replaceFragment

class UpdateActivity : PresenterActivity<TripContract.Presenter>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var fragment: UpdateFragment? = null
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) 
                == null) {
            fragment = fragmentProvider?.get()
            // fragmentProvider must be injected before this runs; a null provider leaves fragment
            // null, and the cast then throws.
            replaceFragment(this, fragment as Fragment, R.id.contentFrame)
        }
    }

    override fun getLayoutId() = R.layout.update_act

    /**
     * Dagger's Lazy creates the fragment on the first get() and returns that same instance on
     * later calls.
     */
    @Inject @JvmField var fragmentProvider: Lazy<UpdateFragment>? = null

    companion object {
        fun createIntent(context: Context, intValue: Int) = Intent(context, UpdateActivity::class.java).apply {
            putExtra("FROM", intValue)
        }
    }
}
