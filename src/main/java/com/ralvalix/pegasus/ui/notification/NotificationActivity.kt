/*
 * Shows notifications in a NotificationFragment and holds an optional inbox item from the launch
 * intent: onCreate reads the "new_inbox" extra into newInbox, updateLocale returns it to callers,
 * and onStop clears it.
 */
package com.ralvalix.pegasus.ui.notification

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import javax.inject.Inject
import unnamed.Notification as InboxResponse
import unnamed.NotificationContract
import unnamed.NotificationFragment
import unnamed.PresenterActivity
import unnamed.replaceFragment

class NotificationActivity : PresenterActivity<NotificationContract.NotificationPresenter>() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.notification_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<NotificationFragment>? = null
    private var newInbox: InboxResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        // The safe cast yields null instead of throwing when the extra is missing or holds another
        // type.
        newInbox = intent.getSerializableExtra("new_inbox") as? InboxResponse
        if (notificationFragment == null)
            replaceFragment(this, fragmentProvider?.get() as Fragment, R.id.contentFrame)
    }

    fun updateLocale(): InboxResponse? {
        return newInbox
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

    override fun onStop() {
        super.onStop()
        // onCreate does not run again on restart, so updateLocale returns null for the rest of
        // this instance's life.
        newInbox = null
    }

}
