// Stand-in for the Tencent location SDK (not served): reports the locations it is given.
package com.tencent.map.geolocation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** One per process; report() hands a location to every registered listener, as a fix would. */
public final class TencentLocationManager {
    private static TencentLocationManager instance;

    private final List<TencentLocationListener> listeners = new ArrayList<>();
    private TencentLocation lastKnownLocation;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0 (registered), as the SDK does on success. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    public TencentLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    /** Stand-in only: a fix arrives. */
    public void report(TencentLocation location) {
        lastKnownLocation = location;
        for (TencentLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location, 0, "OK"); // 0: no error
        }
    }
}
