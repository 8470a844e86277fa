// Stand-in for the Tencent vector map SDK (not served): a map that keeps its markers, camera and
// listeners and draws nothing.
package com.tencent.tencentmap.mapsdk.maps.model;

/** Nothing in the app adds polylines; remove() is the one member called. */
public final class Polyline {
    /**
     * Does nothing here; the SDK's remove takes the line off the map.
     */
    public void remove() {
    }
}
