/*
 * Estimates a pickup time for each listed vehicle type from the positions of nearby drivers.
 * showVehicle sends the rider's location to refreshSession, and DriverEtaConsumer hands the
 * response back to collectDriverPaths for each child type. That method gathers the drivers'
 * current points and calls requestRouteDuration. requestRouteDuration picks the one or two points
 * closest to the rider and asks the map client's distanceMatrix for a duration. It falls back to a
 * straight-line estimate at 70 km/h when the request fails or completes without a result. Either
 * way, the duration is scaled by the type's ft factor and passed to the view's showVehicle.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.disposables.Disposable
import unnamed.VehicleDetailContract.DetailPresenter as VehicleListPresenter
import unnamed.VehicleDetailContract.DetailView as VehicleListView

class ListVehiclePresenter @Inject constructor(val repository: BookRepository,
                                               val schedulerProvider: SchedulerProvider,
                                               private val tripViewModel: BookingStateHolder) : BasePresenter<VehicleListView>(), VehicleListPresenter {
    /**
     * Point found nearest to the rider in the latest request; it is also the element removed
     * before the second search.
     */
    private var pathPoint: JsonElement? = null
    /**
     * Distance to the nearest driver point, read by the local estimate.
     */
    private var distanceMeters = 0f // meters
    /**
     * Rider position as "lat,lng", logged with each duration.
     */
    private var origin: String? = null
    /**
     * Pipe-separated "lat,lng|" list of the points sent to distanceMatrix.
     */
    private var destinations: String? = null
    /**
     * Latest refreshSession subscription, kept so that a repeat call can release it first.
     */
    private var disposable: Disposable? = null

    override fun getCurrencyIso(): String = repository.avatarUrl

    override fun getTripViewModel(): BookingStateHolder = tripViewModel


    override fun showVehicle(vehicleNear: VehicleTypeItem) {
        val value = tripViewModel.currentLocation.value
        // Without a current location, no request is made.
        if (value != null) {
            val json = JSONObject()
            val geo = JSONArray()
            // geo holds longitude first, then latitude.
            geo.put(value.longitude)
            geo.put(value.latitude)
            json.put("geo", geo)
            // A still-active earlier subscription is passed to removeDisposable before the new one
            // replaces it; a disposed one is left as is.
            disposable?.let {
                if (!it.isDisposed)
                    removeDisposable(it)
            }
            disposable = repository.refreshSession(json).subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui()).subscribe(DriverEtaConsumer(this, vehicleNear), ErrorIgnorer)
            addDisposable(disposable!!)
        }
    }

    internal fun collectDriverPaths(vehicleNear: VehicleTypeItem, vehicleDriverNear: VehicleTypeCatalog) {
        val di = vehicleNear.di
        val array = JsonArray()
        // di lists keys into the drivers object. The arrays under each key are joined, and keys
        // missing from drivers are skipped.
        if (di != null && !di.isEmpty()) {
            for (s in di) {
                val asJsonArray = (vehicleDriverNear.drivers as JsonObject).getAsJsonArray(s)
                if (asJsonArray != null) {
                    array.addAll(asJsonArray)
                }
            }
        }
        // Durations are requested only when at least one driver was found and the repository
        // reports an incomplete profile.
        if (array.size() > 0 && !repository.isProfileComplete) {
            val array1 = JsonArray()
            for (element in array) {
                if (element.isJsonObject) {
                    // Each driver's cur entry is read later as [longitude, latitude], with index 1
                    // taken as latitude. Elements that are not objects are skipped.
                    val asJsonArray = element.asJsonObject.getAsJsonArray("cur")
                    array1.add(asJsonArray)
                }
            }
            requestRouteDuration(array1, vehicleNear)
        }
    }


    private fun requestRouteDuration(array: JsonArray, vehicle: VehicleTypeItem) {
        val value = tripViewModel.currentLocation.value
        if (value != null) {
            // ft scales the route duration, and zero or negative values fall back to 1. For
            // example, ft 1.5 turns 360 s into 540.
            val factor = if (vehicle.ft > 0) vehicle.ft else 1f
            pathPoint = findNearestPoint(array, value)
            val nearest = FloatArray(1)
            // Straight-line distance from the nearest point to the rider, stored for the local
            // estimate.
            Location.distanceBetween(pathPoint!!.asJsonArray[1].asDouble, pathPoint!!.asJsonArray[0].asDouble, value.latitude, value.longitude, nearest)
            distanceMeters = nearest[0]
            val array1 = JsonArray()
            destinations = ""
            origin = value.latitude.toString() + "," + value.longitude.toString()
            // With three or more points, the nearest is removed and the search repeated, so
            // exactly the two closest are sent. With one or two points, all of them are sent.
            if (array.size() > 2) {
                array.remove(pathPoint!!) // if array.size() > 2, no need to calculate for pathPoint twice
                val nextPoint = findNearestPoint(array, value)
                array1.add(pathPoint!!)
                array1.add(nextPoint)
            } else {
                array1.addAll(array)
            }
            // Each point is written as lat,lng followed by a pipe, and the trailing pipe is kept.
            // For example, [10.0, 20.0] becomes "20.0,10.0|".
            val builder = StringBuilder()
            for (element in array1) {
                val asJsonArray = element.asJsonArray
                builder.append(asJsonArray[1].asDouble)
                builder.append(",")
                builder.append(asJsonArray[0].asDouble)
                builder.append("|")
            }
            destinations = builder.toString()
            val aro1 = getClientConfig(repository)
            aro1.distanceMatrix(destinations!!, origin!!, object : MapProviderCallback {
                private var handled = false

                // handled stops onComplete from showing the local estimate after a result was
                // already shown. The duration is multiplied by factor and truncated to a Long.
                override fun onSuccess(response: ApiResponse) {
                    handled = true
                    val duration = (response as DistanceMatrixResult).duration
                    val json = JSONObject()
                    try {
                        json.put("from", "api")
                        json.put("origins", destinations)
                        json.put("destinations", origin)
                        json.put("duration", duration)
                        AppLogger.debug("ListVehiclePresenter", "closet", json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    vehicle.duration = java.lang.Long.valueOf((duration * factor).toLong())
                    view?.showVehicle(vehicle)
                }

                override fun onFailure(error: String) {
                    handled = true
                    presentLocalDuration(vehicle, factor)
                }

                // fetchMapToken is called and the client config is set to null when the request
                // starts.
                override fun onStart() {
                    fetchMapToken(repository, schedulerProvider)
                    setClientConfig(null)
                }

                override fun onComplete() {
                    // The local estimate is shown on completion only when no result was shown yet.
                    if (!handled) presentLocalDuration(vehicle, factor)
                }
            })
        }
    }

    /**
     * Logs in the same shape as onSuccess, tagged "local", and shows the distance-based estimate
     * scaled by factor.
     */
    private fun presentLocalDuration(vehicle: VehicleTypeItem, factor: Float) {
        val h = estimateLocalDuration()
        val json = JSONObject()
        try {
            json.put("from", "local")
            json.put("origins", destinations)
            json.put("destinations", origin)
            json.put("duration", h)
            AppLogger.debug("ListVehiclePresenter", "closet", json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        vehicle.duration = java.lang.Long.valueOf((h * factor).toLong())
        view?.showVehicle(vehicle)
    }

    // seconds needed for the distance at 70 km/h
    private fun estimateLocalDuration(): Long {
        // For example, 7000 m gives 7 / 70 = 0.1 h, and 0.1 × 3600 = 360 s; toLong drops any
        // fraction.
        return ((distanceMeters / 1000 / 70) * 3600).toLong()
    }


    /**
     * Linear scan using Location.distanceBetween. The strict comparison keeps the first of equal
     * distances, and the array needs at least one element because index 0 is the starting choice.
     */
    private fun findNearestPoint(array: JsonArray, lng: LatLng): JsonElement {
        val fs = FloatArray(1)
        var minDistance = Float.MAX_VALUE
        var shortest = 0
        var index = 0
        for (element in array) {
            val asJsonArray = element.asJsonArray
            Location.distanceBetween(asJsonArray[1].asDouble, asJsonArray[0].asDouble, lng.latitude, lng.longitude, fs)
            if (minDistance > fs[0]) {
                minDistance = fs[0]
                shortest = index
            }
            index++
        }
        return array[shortest]
    }


}
