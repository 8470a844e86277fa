/*
 * Swaps whatever fragment sits in the given container for the new one in one committed replace
 * transaction.
 */
package unnamed

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerId: Int) {
    val fragmentManager = activity.supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    transaction.replace(containerId, fragment)
    transaction.commit()
}
