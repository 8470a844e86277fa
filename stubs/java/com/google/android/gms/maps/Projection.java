// Stand-in for the Google Maps SDK (play-services-maps 16, not served; 17 is built on AndroidX
// fragments): a map that keeps its markers, camera and listeners and draws nothing.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/** Nothing is drawn, so every screen point maps to the camera target. */
public final class Projection {
    private final LatLng target;

    Projection(LatLng target) {
        this.target = target;
    }

    public LatLng fromScreenLocation(Point point) {
        return target;
    }
}
