/*
 * Implements TabLayout.OnTabSelectedListener with empty bodies for all three callbacks, so
 * attaching it changes nothing.
 */
package unnamed

import android.support.design.widget.TabLayout

internal class TabSelectionListener internal constructor() : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
    }
}
