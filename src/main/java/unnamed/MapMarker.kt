/*
 * Wraps a marker from either Google Maps or the Tencent map SDK behind one generic type, so
 * callers can change its icon, title, info window and position, or remove it, without knowing
 * which map produced it. Each method checks the runtime type of target and casts it to the
 * matching marker class. Any other value, including null, makes the call a no-op. The coordinates
 * are cached here and change only through setPosition2, while the other display settings are fixed
 * at construction. Instances come from Builder, and target is a public var that can be assigned
 * later.
 */
package unnamed

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class MapMarker<T> private constructor(var target: T?, latitude: Double, longitude: Double,
                   val zIndex: Int, val anchorX: Float, val anchorY: Float,
                   val alpha: Float?, val icon: Bitmap?) {

    /**
     * These are readable from outside, but only setPosition2 changes them.
     */
    var latitude = latitude
        private set
    var longitude = longitude
        private set

    /**
     * The map fragments prefer a drawable id over the bitmap icon; no builder sets one, so it is 0.
     */
    val iconResId: Int = 0

    fun setIcon2(icon: Bitmap) {
        when (target) {
            is Marker -> (target as Marker).setIcon(BitmapDescriptorFactory.fromBitmap(icon))
            is com.tencent.tencentmap.mapsdk.maps.model.Marker ->
                (target as com.tencent.tencentmap.mapsdk.maps.model.Marker).setIcon(
                        com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromBitmap(icon))
        }
    }

    fun setTitle2(title: String) {
        when (target) {
            is Marker -> {
                (target as Marker).title = title
                // An empty title also hides any open info window, since it would have nothing to
                // show.
                if (TextUtils.isEmpty(title)) {
                    (target as Marker).hideInfoWindow()
                }
            }
            is com.tencent.tencentmap.mapsdk.maps.model.Marker -> {
                (target as com.tencent.tencentmap.mapsdk.maps.model.Marker).setTitle(title)
                if (TextUtils.isEmpty(title)) {
                    (target as com.tencent.tencentmap.mapsdk.maps.model.Marker).hideInfoWindow()
                }
            }
        }
    }

    fun showInfoWindow2() {
        // The window is shown only when the marker already has a non-empty title, which matches
        // setTitle2 hiding it when the title is empty.
        when (target) {
            is Marker -> if (!TextUtils.isEmpty((target as Marker).title)) (target as Marker).showInfoWindow()
            is com.tencent.tencentmap.mapsdk.maps.model.Marker -> if (!TextUtils.isEmpty((target as com.tencent.tencentmap.mapsdk.maps.model.Marker).title)) (target as com.tencent.tencentmap.mapsdk.maps.model.Marker).showInfoWindow()
        }
    }

    fun setPosition2(latitude: Double, longitude: Double) {
        // The cached fields are updated before the marker, so they hold the new position even when
        // target is not a marker.
        this.latitude = latitude
        this.longitude = longitude
        when (target) {
            is Marker -> (target as Marker).position = LatLng(latitude, longitude)
            is com.tencent.tencentmap.mapsdk.maps.model.Marker -> (target as com.tencent.tencentmap.mapsdk.maps.model.Marker).setPosition(com.tencent.tencentmap.mapsdk.maps.model.LatLng(latitude, longitude))
        }
    }

    /**
     * Removes the marker from its map, but this wrapper keeps its reference in target.
     */
    fun removeMarker() {
        when (target) {
            is Marker -> (target as Marker).remove()
            is com.tencent.tencentmap.mapsdk.maps.model.Marker -> (target as com.tencent.tencentmap.mapsdk.maps.model.Marker).remove()
        }
    }

    /**
     * A fluent builder in which each setter returns the same instance. Unset values default to
     * position 0,0, anchor 0,0, alpha 1, zIndex 0 and no icon.
     */
    class Builder<T> {

        private var target: T? = null
        private var latitude: Double = 0.0
        private var longitude: Double = 0.0
        private var anchorX: Float = 0.0F
        private var anchorY: Float = 0.0F
        private var alpha: Float = 1.0F
        private var zIndex: Int = 0
        private var icon: Bitmap? = null

        fun setAnchorX(anchorX: Float): Builder<T> {
            this.anchorX = anchorX
            return this
        }

        fun setLatitude(latitude: Double): Builder<T> {
            this.latitude = latitude
            return this
        }

        fun setLongitude(longitude: Double): Builder<T> {
            this.longitude = longitude
            return this
        }

        fun setZIndex(zIndex: Int): Builder<T> {
            this.zIndex = zIndex
            return this
        }

        fun setAnchorY(anchorY: Float): Builder<T> {
            this.anchorY = anchorY
            return this
        }

        /**
         * Only stores the bitmap for build; unlike setIcon2, it does not touch any existing
         * marker.
         */
        fun setIcon3(icon: Bitmap): Builder<T> {
            this.icon = icon
            return this
        }

        fun build(): MapMarker<T> {
            return MapMarker(target, latitude, longitude, zIndex, anchorX, anchorY, alpha, icon)
        }

    }

}
