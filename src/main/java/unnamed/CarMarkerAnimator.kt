/*
 * Moves and turns one map marker toward new coordinates, working with either a Google Maps marker
 * or a Tencent map marker held as Any. animate reads the marker's current position and asks
 * getObjectAnimator for a rotation toward the compass bearing of the new point. startAnimate then
 * plays that rotation before a position animator in one AnimatorSet, kept in animatorSet, and
 * cancels any set still running. rotation only turns the marker, at once, and setUrl swaps the
 * icon when Glide delivers a bitmap. Instances compare equal by userId alone.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.location.Location
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import java.io.Serializable

class CarMarkerAnimator : Serializable {
    /**
     * Last URL passed to setUrl; it is recorded before the image arrives, so a repeat call for the
     * same URL is skipped even while the first load is still pending.
     */
    private var url: String? = null
    /**
     * A marker from either map library; the type checks below pick the branch, and the private
     * setter keeps it fixed after construction.
     */
    var marker: Any? = null
        private set

    /**
     * Set started by the latest startAnimate, kept so the next call can cancel it mid-flight; the
     * sets started by rotation are not stored here.
     */
    private var animatorSet: AnimatorSet? = null

    var userId: String? = null

    /**
     * Leaves userId null, and equals treats every animator with a null userId as equal, so such
     * instances collide in hash-based collections.
     */
    constructor(marker: Any) {
        userId = null
        this.marker = marker
    }

    constructor(userId: String?, marker: Any) {
        this.userId = userId
        this.marker = marker
    }

    /**
     * Ignores an empty URL or the one already set; otherwise it starts an asynchronous Glide
     * bitmap load whose callback hands the result to makeFinalIcon.
     */
    @Synchronized
    fun setUrl(url: String, glide: RequestManager) {
        if (TextUtils.isEmpty(url) || url == this.url) {
            return
        }
        this.url = url
        glide.load(url).asBitmap()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                        makeFinalIcon(resource)
                    }
                })
    }

    /**
     * Wraps the bitmap in the descriptor type of the marker's own library. A marker of neither
     * type is left unchanged, and any exception from the map call is swallowed, so the icon keeps
     * its previous image.
     */
    @Synchronized
    private fun makeFinalIcon(icon: Bitmap) {
        try {
            if (marker is com.google.android.gms.maps.model.Marker) {
                val gMarker = marker as com.google.android.gms.maps.model.Marker?
                val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(icon)
                gMarker!!.setIcon(bitmapDescriptor)
            } else if (marker is com.tencent.tencentmap.mapsdk.maps.model.Marker) {
                val baiduMarker = marker as com.tencent.tencentmap.mapsdk.maps.model.Marker?
                val bitmapDescriptor = com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory.fromBitmap(icon)
                baiduMarker!!.setIcon(bitmapDescriptor)
            }
        } catch (e: Exception) {
            // icon update failures are ignored
        }

    }

    /**
     * Identity is userId only; marker and url are ignored, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other is CarMarkerAnimator && userId == other.userId
    }

    override fun hashCode(): Int {
        return (userId?.hashCode() ?: 0)
    }


    /**
     * Coordinates arrive longitude first, as in GeoJSON: [13.4, 52.5] becomes LatLng(52.5, 13.4).
     */
    fun animate(toLocation: JsonArray) {
        val lat = toLocation.get(1).getAsDouble()
        val lng = toLocation.get(0).getAsDouble()
        animate(LatLng(lat, lng))
    }

    /**
     * Both branches copy the current and target points into Location objects only to measure a
     * bearing. If the two points coincide, getObjectAnimator returns null and nothing animates,
     * not even the position. The second branch treats any marker that is not a Google marker as a
     * Tencent one.
     */
    fun animate(toLatLng: LatLng) {
        if(marker is com.google.android.gms.maps.model.Marker) {
            val gMarker = marker as com.google.android.gms.maps.model.Marker?
            val currentLatLng = gMarker!!.position
            val fLocation = Location("GPS")
            fLocation.latitude = currentLatLng.latitude
            fLocation.longitude = currentLatLng.longitude

            val tLocation = Location("GPS")
            tLocation.latitude = toLatLng.latitude
            tLocation.longitude = toLatLng.longitude

            val rotationSet = getObjectAnimator(fLocation, tLocation) ?: return

            // This evaluator drives the position animator, interpolating linearly between the
            // marker's current point and toLatLng.
            startAnimate(toLatLng, rotationSet, object : TypeEvaluator<LatLng> {
                override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng): LatLng {
                    return linear(fraction, startValue, endValue)
                }
            })
        }
        else{
            val baiduMarker = marker as com.tencent.tencentmap.mapsdk.maps.model.Marker
            val currentLatLng = baiduMarker.position
            val to = com.tencent.tencentmap.mapsdk.maps.model.LatLng(toLatLng.latitude,toLatLng.longitude)
            val fLocation = Location("GPS")
            fLocation.latitude = currentLatLng.latitude
            fLocation.longitude = currentLatLng.longitude

            val tLocation = Location("GPS")
            tLocation.latitude = to.latitude
            tLocation.longitude = to.longitude

            val rotationSet = getObjectAnimator(fLocation, tLocation) ?: return

            startAnimate(to, rotationSet, object : TypeEvaluator<com.tencent.tencentmap.mapsdk.maps.model.LatLng> {
                override fun evaluate(fraction: Float, startValue: com.tencent.tencentmap.mapsdk.maps.model.LatLng, endValue: com.tencent.tencentmap.mapsdk.maps.model.LatLng): com.tencent.tencentmap.mapsdk.maps.model.LatLng {
                    return linear(fraction, startValue, endValue)
                }
            })
        }
    }

    /**
     * The position animator names only its end value, so ObjectAnimator reads the start from the
     * marker's getPosition and writes each frame through setPosition. The set's 1000 ms duration
     * applies to each child, so the marker turns for one second and then moves for one second.
     */
    private fun startAnimate(toLatLng: Any, rotationSet: ObjectAnimator, evaluator: TypeEvaluator<*>) {
        val latLngSet = ObjectAnimator.ofObject(marker, "position", evaluator, toLatLng)
        val childAnimations = AnimatorSet()
        childAnimations.duration = 1000
        childAnimations.interpolator = LinearInterpolator()
        childAnimations.play(rotationSet).before(latLngSet)

        // Cancelling the previous set first stops two sets from writing position and rotation to
        // the same marker at once.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
        animatorSet = childAnimations
        animatorSet!!.start()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun getObjectAnimator(fLocation: Location, tLocation: Location): ObjectAnimator? {
        // This is an exact-equality test, so a move of any size, however small, yields a bearing
        // and an animator.
        if (fLocation.latitude == tLocation.latitude && fLocation.longitude == tLocation.longitude) {
            return null
        }

        // bearingTo gives degrees east of true north, in the range -180 to 180.
        val degree = fLocation.bearingTo(tLocation)

        val fRotation: Float
        fRotation = if (marker is com.google.android.gms.maps.model.Marker) {
            (marker as com.google.android.gms.maps.model.Marker?)!!.rotation
        } else {
            (marker as com.tencent.tencentmap.mapsdk.maps.model.Marker).rotation
        }

        // Rotate along the shorter arc between the current and target heading
        var fRotationF = GeoUtils.toRadians(fRotation)
        var degreeF = GeoUtils.toRadians(degree)
        fRotationF = GeoUtils.normalizeAngle(fRotationF)
        degreeF = GeoUtils.normalizeAngle(degreeF)
        // Example in degrees: if normalization leaves the heading at 350 and the target at 10, the
        // current heading is larger by 340, which is more than 180. The heading therefore becomes
        // -10, and the marker sweeps 20 forward instead of 340 back.
        if (degreeF > fRotationF) {
            if (degreeF - fRotationF > Math.PI) {
                degreeF = (degreeF - 2 * Math.PI).toFloat()
            }
        } else if (degreeF < fRotationF) {
            if (fRotationF - degreeF > Math.PI) {
                fRotationF = (fRotationF - 2 * Math.PI).toFloat()
            }
        }
        // Animates the marker's rotation property by reflection, from the adjusted current heading
        // to the target, both converted back to degrees.
        return ObjectAnimator.ofFloat(marker, "rotation", GeoUtils.toDegrees(fRotationF), GeoUtils.toDegrees(degreeF))
    }


    /**
     * Turns the marker to face from one GeoJSON-ordered point toward another without moving it.
     * The zero-duration set snaps to the final heading, and because it is not kept in animatorSet,
     * a later animate call does not cancel it. Equal points leave the heading unchanged.
     */
    fun rotation(fLocation: JsonArray, tLocation: JsonArray) {
        val fLat = fLocation.get(1).getAsDouble()
        val fLng = fLocation.get(0).getAsDouble()
        val fLatLng = LatLng(fLat, fLng)

        val tLat = tLocation.get(1).getAsDouble()
        val tLng = tLocation.get(0).getAsDouble()
        val tLatLng = LatLng(tLat, tLng)

        val flocation = Location("GPS")
        flocation.latitude = fLatLng.latitude
        flocation.longitude = fLatLng.longitude

        val tlocation = Location("GPS")
        tlocation.latitude = tLatLng.latitude
        tlocation.longitude = tLatLng.longitude

        val rotationSet = getObjectAnimator(flocation, tlocation) ?: return
        val childAnimations = AnimatorSet()
        childAnimations.duration = 0
        childAnimations.interpolator = LinearInterpolator()
        childAnimations.play(rotationSet)
        childAnimations.start()

    }

    /**
     * Interpolates each coordinate in a straight line: latitude 10 to 12 at fraction 0.25 gives
     * 10.5. The overload below repeats the formula for the Tencent LatLng type.
     */
    private fun linear(fract: Float, startValue: LatLng, endValue: LatLng): LatLng {
        val lat = (startValue.latitude + (endValue.latitude - startValue.latitude) * fract)
        val lng = (startValue.longitude + (endValue.longitude - startValue.longitude) * fract)
        return LatLng(lat, lng)
    }

    private fun linear(fract: Float, startValue: com.tencent.tencentmap.mapsdk.maps.model.LatLng, endValue: com.tencent.tencentmap.mapsdk.maps.model.LatLng): com.tencent.tencentmap.mapsdk.maps.model.LatLng {
        val lat = (startValue.latitude + (endValue.latitude - startValue.latitude) * fract)
        val lng = (startValue.longitude + (endValue.longitude - startValue.longitude) * fract)
        return com.tencent.tencentmap.mapsdk.maps.model.LatLng(lat, lng)
    }
}
