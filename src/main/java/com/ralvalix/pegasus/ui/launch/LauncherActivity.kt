/*
 * Entry activity that shows LauncherFragment in contentFrame, after first checking whether it was
 * started as a duplicate launcher entry in a task that already has other activities below it.
 */
package com.ralvalix.pegasus.ui.launch

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.LauncherContract
import unnamed.LauncherFragment
import unnamed.PresenterActivity
import unnamed.replaceFragment

class LauncherActivity : PresenterActivity<LauncherContract.Presenter>() {

    override fun getLayoutId(): Int {
        return R.layout.launch_act
    }
    @Inject
    @JvmField
    var fragmentProvider: Lazy<LauncherFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A second launcher instance started on top of an existing task closes itself
        if (!isTaskRoot) {
            val intent = intent
            val intentAction = intent.action
            // Only a MAIN action with the LAUNCHER category counts; any other intent that reaches
            // a non-root instance keeps it open.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction == Intent.ACTION_MAIN) {
                // finish() does not end onCreate, so the fragment step below still runs for this
                // finishing instance.
                finish()
            }
        }

        val launcherFragment = supportFragmentManager
                .findFragmentById(R.id.contentFrame)
        if (launcherFragment == null) {
            replaceFragment(
                this, fragmentProvider?.get() as Fragment, R.id.contentFrame
            )
        }
    }

}
