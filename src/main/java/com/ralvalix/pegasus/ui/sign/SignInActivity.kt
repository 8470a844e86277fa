/*
 * Puts the injected SignInFragment into contentFrame on a fresh start. With no Up handling here,
 * menu items go straight to the base class.
 */
package com.ralvalix.pegasus.ui.sign

import android.os.Bundle
import android.support.v4.app.Fragment
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.PresenterActivity
import unnamed.SignInContract
import unnamed.SignInFragment
import unnamed.replaceFragment

class SignInActivity : PresenterActivity<SignInContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.signin_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<SignInFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking the frame first keeps recreation from stacking a second sign-in page over the
        // restored one.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) == null) {
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
        }
    }
}
