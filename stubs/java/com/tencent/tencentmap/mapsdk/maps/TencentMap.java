// Stand-in for the Tencent vector map SDK (not served): a map that keeps its markers, camera and
// listeners and draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Rect;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 4f);
    private final Rect padding = new Rect();
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;

    public final Projection getProjection() {
        return new Projection(camera.target);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    /**
     * Applies the update at once; the SDK's animateCamera animates the move instead.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** A copy of the padding last set. */
    public final Rect getMapPadding() {
        return new Rect(padding);
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The listener is only stored: the SDK calls it when a marker is tapped, but this stub never
     * does.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
