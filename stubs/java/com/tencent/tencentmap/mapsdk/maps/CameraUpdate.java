// Stand-in for the Tencent vector map SDK (not served): a map that keeps its markers, camera and
// listeners and draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** A new target (null keeps the current one) and a zoom (absolute, else a step). */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final float zoomStep;

    CameraUpdate(LatLng target, Float zoom, float zoomStep) {
        this.target = target;
        this.zoom = zoom;
        this.zoomStep = zoomStep;
    }

    CameraPosition apply(CameraPosition camera) {
        return new CameraPosition(target != null ? target : camera.target, (zoom != null ? zoom : camera.zoom) + zoomStep);
    }
}
