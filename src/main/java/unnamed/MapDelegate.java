/*
 * Provider-neutral contract that callers use to control a map (camera, focus point, gestures,
 * padding, markers and click callbacks), expressed in Google Maps LatLng types. MapFragment
 * implements it and converts these coordinates to its map SDK's own types.
 */
package unnamed;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mivitra.mapprovider.map.QUpMap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface MapDelegate {
    void setListener(QUpMap.MapCallback listener);

    void setZoom(float level);

    void setFocus(Point point);

    void setGesturesEnabled(boolean enabled);

    void setMapInteractive(boolean is);

    LatLng getCameraCenter();

    LatLng screenToLatLng(Point point);

    void moveCamera(LatLng latLng, boolean animated);

    void fitBounds(LatLngBounds latLngBounds);

    /**
     * The implementation's own marker object is returned untyped as Object.
     */
    Object addMarker(MapMarker<?> mapMarker);

    void setMyLocationEnabled(boolean enabled);

    void setMarkerClickListener(Function1<Object, Unit> callback);

    void clearMarkerClickListener();

    void setPadding(int left, int top, int right, int bottom);
}
