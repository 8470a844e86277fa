/*
 * Delivers device locations to the constructor's listener, choosing at runtime between the Google
 * Play services fused provider, Tencent's location SDK and the platform LocationManager.
 * Construction connects a GoogleApiClient, and onConnected starts fused updates. A failed fused
 * request falls back to the platform providers. An unresolvable connection failure switches to
 * Tencent when useTencentFallback is set, and to the platform providers otherwise. The provider
 * field records the source last started, and stopUpdates and requestLastLocation act on that
 * source only. Every fix is funnelled through onLocationChanged(Location).
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

class LocationTracker(
        mContext: Context,private val useTencentFallback: Boolean, private val listener: (Location) -> Unit)
    : LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, TencentLocationListener {

    private enum class Provider {
        GOOGLE,
        TENCENT,
        LOCAL
    }

    companion object

    private val appContext = mContext
    /**
     * Fused updates arrive about every second, no faster than every 500 ms, only after 3 m of
     * movement, at high accuracy.
     */
    private val locationRequest = LocationRequest.create()
            .setInterval(1000)
            .setFastestInterval(500)
            .setSmallestDisplacement(3.0f)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    private val tencentRequest = TencentLocationRequest.create()
            .setInterval(1000)
            .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_GEO)
    private val fusedClient = LocationServices.getFusedLocationProviderClient(appContext)
    private val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Starts as GOOGLE, so stopUpdates called before any other source has started removes the
     * fused callback.
     */
    private var provider = Provider.GOOGLE
    /**
     * Null results are dropped; otherwise only the newest location of the batch is forwarded.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            result ?: return
            onLocationChanged(result.lastLocation)
        }
    }
    private val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(appContext)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

    /**
     * Runs after the field initializers above. The outcome of the connection arrives later through
     * onConnected or onConnectionFailed.
     */
    init {
        googleApiClient.connect()
    }

    fun startGoogleUpdates() {
        // Either fine or coarse permission is enough. Without both, nothing is requested and
        // provider is left unchanged.
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        this.provider = Provider.GOOGLE
        // A null looper makes the client use the calling thread's looper. Only a failed request
        // leads to platform updates.
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, null)
                .addOnCompleteListener(EmptyCompleteListener)
                .addOnFailureListener {
                    startLocalUpdates()
                }
    }

    private fun startLocalUpdates() {
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // GPS is preferred over network. When both are disabled nothing is registered.
        val providerId = if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            return
        }
        this.provider = Provider.LOCAL
        // Uses the same one-second and 3 m thresholds as the fused request, with this object as
        // the listener.
        locationManager.requestLocationUpdates(providerId, 1000, 3F, this)
    }

    fun stopUpdates() {
        when (provider) {
            Provider.GOOGLE -> fusedClient.removeLocationUpdates(locationCallback)
            Provider.TENCENT -> TencentLocationManager.getInstance(appContext).removeUpdates(this)
            Provider.LOCAL -> locationManager.removeUpdates(this)
        }
    }

    /**
     * Without location permission this returns without ever calling listener. The fused path
     * answers asynchronously and passes null on failure; the other paths answer at once and pass
     * null when no last fix exists.
     */
    fun requestLastLocation(listener: (Location?) -> Unit) {
        if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        when (provider) {
            Provider.GOOGLE -> fusedClient.lastLocation.addOnSuccessListener {
                listener.invoke(it)
            }.addOnFailureListener {
                listener.invoke(null)
            }
            // The last GPS fix is preferred, and the network fix is used only when GPS has none.
            Provider.LOCAL -> listener.invoke(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
            Provider.TENCENT -> {
                val tencentLocation = TencentLocationManager.getInstance(appContext).lastKnownLocation
                listener.invoke(tencentLocation?.toLocation())
            }
        }
    }

    /**
     * elapsedRealtime is treated as milliseconds; for example, 1500 becomes 1,500,000,000 ns.
     */
    private fun TencentLocation.toLocation(): Location {
        val location = Location(this.provider)
        location.accuracy = this.accuracy
        location.latitude = this.latitude
        location.longitude = this.longitude
        location.bearing = (this.bearing)
        location.altitude = (this.altitude)
        location.elapsedRealtimeNanos = this.elapsedRealtime * 1000000
        return location
    }

    // Google Client
    override fun onConnected(bundle: Bundle?) {
        startGoogleUpdates()
    }

    /**
     * Reconnects, and a later onConnected restarts fused updates.
     */
    override fun onConnectionSuspended(i: Int) {
        googleApiClient.connect()
    }

    /**
     * Resolvable errors start no source, so no updates flow unless a later connection succeeds.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        val unResolvable = !GoogleApiAvailability.getInstance().isUserResolvableError(connectionResult.errorCode)
        if (useTencentFallback && unResolvable) {
            this.provider = Provider.TENCENT
            TencentLocationManager.getInstance(appContext).requestLocationUpdates(tencentRequest, this)
        } else if (unResolvable) {
            startLocalUpdates()
        }
    }

    /**
     * The single sink for all three sources: the fix is saved to LocationCache first, then passed
     * to the caller's listener.
     */
    override fun onLocationChanged(location: Location) {
        LocationCache.getInstance(appContext).save(location)
        listener.invoke(location)
    }

    override fun onLocationChanged(tencentLocation: TencentLocation, i: Int, s: String) {
        onLocationChanged(tencentLocation.toLocation())
    }

    /**
     * The status and provider on/off callbacks are required by the listener interfaces but are
     * ignored.
     */
    override fun onStatusUpdate(s: String, i: Int, s1: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onStatusChanged(provider: String, i: Int, extras: Bundle) {
    }

    /**
     * A no-op completion listener; failures are handled by the separate failure listener.
     */
    private object EmptyCompleteListener : OnCompleteListener<Void> {
        override fun onComplete(it: Task<Void>) {}
    }

}
