/*
 * Opens the add-card screen: callers build the launch intent with newIntent, which stores a
 * ZoneKey as an extra, and onCreate places the injected AddCardFragment into contentFrame when no
 * fragment is there yet. The toolbar's Up button is treated like Back.
 */
package com.ralvalix.pegasus.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.mivitra.barg.R
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import unnamed.AddCardContract
import unnamed.AddCardFragment
import unnamed.PresenterActivity
import unnamed.ZoneKey
import unnamed.replaceFragment

class AddCardActivity : PresenterActivity<AddCardContract.Presenter>() {

    companion object {
        /**
         * Stores the model under the key "cardData"; the runtime ZoneKey object must implement
         * Serializable, otherwise the cast throws ClassCastException.
         */
        fun newIntent(context: Context, model: ZoneKey): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            intent.putExtra("cardData", model as Serializable)
            return intent
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.add_card_act
    }

    @Inject
    @JvmField
    var fragmentProvider: Lazy<AddCardFragment>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val addCardFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame)
        // Skipped when the fragment manager has restored a fragment, such as after rotation.
        if (addCardFragment == null)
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
