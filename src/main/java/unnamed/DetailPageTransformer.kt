/*
 * Shrinks side pages: scale is 1 at position 0, 0.75 at ±0.5, and 0.5 at ±1.
 */
package unnamed

import android.support.v4.view.ViewPager
import android.view.View

object DetailPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = Math.abs(Math.abs(position) - 1) / 2 + 0.5f
        page.scaleX = scale
        page.scaleY = scale
    }
}
