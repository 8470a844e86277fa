/*
 * Adapts a Kotlin function to the map's marker click callback: it passes the clicked Marker to the
 * function and returns true, so the click is consumed.
 */
package unnamed;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import kotlin.jvm.functions.Function1;

final class MarkerClickDelegate implements TencentMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        listener.invoke(marker);
        return true;
    }

    MarkerClickDelegate(Function1 listener) {
        this.listener = listener;
    }

    final Function1 listener;
}
