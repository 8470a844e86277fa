package unnamed

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

/**
 * Puts a fragment into a container of a fragment manager (a sheet's or a fragment's own), as
 * replaceFragment does for an activity.
 */
object FragmentNavigator {
    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        // commit() runs the replace asynchronously and throws IllegalStateException after the
        // manager's state is saved.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
