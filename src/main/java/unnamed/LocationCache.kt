package unnamed

import android.content.Context
import android.location.Location

/**
 * The last device location LocationTracker reported, and whether QUpMap found it inside the area
 * served by the Tencent map (then the map provider requests go through the fleet's server), kept
 * for the process.
 */
class LocationCache private constructor() {

    var lastLocation: Location? = null
        private set

    /**
     * Starts false and is set from outside, and isEnabled only reads it.
     */
    var inCoverage: Boolean = false

    fun save(location: Location) {
        lastLocation = location
    }

    fun isEnabled(): Boolean = inCoverage

    companion object {
        private val instance = LocationCache()

        @JvmStatic
        fun getInstance(context: Context): LocationCache = instance
    }
}
