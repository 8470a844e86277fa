/*
 * Geometry helpers for planar distance, angle wrapping, degree and radian conversion, and a
 * point-in-polygon test that checks whether a coordinate lies inside a boundary read from the
 * bundled asset china_polygon.txt. isInChina loads one latitude,longitude pair per line.
 * isInsidePolygon then walks each edge, including the closing edge, and asks isEdgeCrossing
 * whether a ray from the point toward increasing longitude crosses it; an odd count means inside.
 * Longitude acts as x and latitude as y throughout.
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

object GeoUtils {

    /**
     * Computed in Double and narrowed to Float; for example, (0,0) to (3,4) gives 5.
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).toDouble().pow(2) + (y1 - y2).toDouble().pow(2)).toFloat()
    }

    fun normalizeAngle(angle: Float): Float {
        // Angles already in 0..2π, including exactly 2π, are returned unchanged.
        if (angle < 0 || angle > 2 * PI) {
            // An out-of-range angle is reduced modulo 2π into the 0..2π range, for example -1 gives
            // about 5.283.
            return (((angle % (2 * PI)) + (2 * PI)) % (2 * PI)).toFloat()
        }
        return angle
    }

    fun isInChina(context: Context, point: LatLng?): Boolean {
        // A null point counts as outside.
        point ?: return false
        val polygon = ArrayList<LatLng>()
        // The asset is read again on every call. If reading fails, the IOException is swallowed
        // and only the points read so far are used; an empty polygon gives false.
        try {
            BufferedReader(InputStreamReader(context.assets.open("china_polygon.txt"), "UTF-8")).use { reader ->
                reader.readLines().forEach {
                    val points = it.split(",".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()
                    polygon += LatLng(points[0].toDouble(), points[1].toDouble())
                }
            }
        } catch (ignored: IOException) {
        }
        return isInsidePolygon(point, polygon)
    }

    private fun isEdgeCrossing(point: LatLng, start: LatLng, end: LatLng): Boolean {
        var pointX = point.longitude
        var pointY = point.latitude
        var x1: Double
        var y1: Double
        var x2: Double
        var y2: Double
        // The endpoints are ordered so that (x1, y1) is the lower-latitude end, which the span
        // test and the slope comparison below rely on.
        if (start.latitude <= end.latitude) {
            x1 = start.longitude
            y1 = start.latitude
            x2 = end.longitude
            y2 = end.latitude
        } else {
            x1 = end.longitude
            y1 = end.latitude
            x2 = start.longitude
            y2 = start.latitude
        }
        if (pointX < 0 || x1 < 0 || x2 < 0) {
            pointX += 360
            @Suppress("LocalVariableName") val _x1 = x1 + 360
            @Suppress("LocalVariableName") val _x2 = x2 + 360
            x1 = _x1
            x2 = _x2
        }
        // A point level with a vertex is nudged up by 1e-8, so a vertex shared by two edges is not
        // counted twice and the parity stays right.
        if (pointY == y1 || pointY == y2) {
            pointY += 0.00000001
        }
        if (pointY > y2 || pointY < y1 || pointX > max(x1, x2)) return false
        return if (pointX < min(x1, x2)) {
            true
        } else {
            // Compares the slope from the lower endpoint to the point with the slope of the edge.
            // For edge (0,0)-(10,10), point (2,5) gives 2.5 >= 1, so it lies west of the edge and
            // crosses; point (8,5) gives 0.625 < 1, so it does not cross.
            val aDelta = if (x1 != pointX) (pointY - y1) / (pointX - x1) else Double.POSITIVE_INFINITY
            val bDelta = if (x1 != x2) (y2 - y1) / (x2 - x1) else Double.POSITIVE_INFINITY
            aDelta >= bDelta
        }
    }

    private fun isInsidePolygon(point: LatLng, polygon: ArrayList<LatLng>): Boolean {
        val pointCount = polygon.size
        var i = 0
        // j trails i, starting at the last vertex, so the pairs visited are (0,n-1), (1,0) and so
        // on, which closes the ring.
        var j = pointCount - 1
        var count = 0
        while (i < pointCount) {
            if (isEdgeCrossing(point, polygon[i], polygon[j])) count++
            j = i++
        }
        return count % 2 == 1
    }

    fun toRadians(degrees: Float): Float {
        return (degrees * PI).toFloat() / 180
    }

    fun toDegrees(radians: Float): Float {
        return (180 * radians / PI).toFloat()
    }

}
