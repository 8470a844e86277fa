// Stand-in for the Tencent location SDK (not served): reports the locations it is given.
package com.tencent.map.geolocation;

public interface TencentLocation {
    String getProvider();

    float getAccuracy();

    double getLatitude();

    double getLongitude();

    float getBearing();

    double getAltitude();

    /** Milliseconds since boot. */
    long getElapsedRealtime();
}
