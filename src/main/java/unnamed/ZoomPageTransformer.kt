/*
 * Narrows pager pages as they move off center: scaleX is 1 at position 0 and 0.5 at position ±1.
 */
package unnamed

import android.support.v4.view.ViewPager
import android.view.View

object ZoomPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.scaleX = Math.abs(Math.abs(position) - 1) / 2 + 0.5f
    }
}
