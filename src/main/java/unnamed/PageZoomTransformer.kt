/*
 * Scales each page by its offset: 1 when centered, 0.5 at ±1, and linear in between.
 */
package unnamed

import android.support.v4.view.ViewPager
import android.view.View

object PageZoomTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = Math.abs(Math.abs(position) - 1) / 2 + 0.5f
        page.scaleX = scale
        page.scaleY = scale
    }
}
