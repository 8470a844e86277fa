/*
 * Default marker click handler: it opens a marker's info window only when the title is non-empty,
 * and it returns true so every click is consumed.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

final class InfoWindowMarkerClickListener implements TencentMap.OnMarkerClickListener {
    public static final InfoWindowMarkerClickListener INSTANCE = new InfoWindowMarkerClickListener();

    @Override
    public final boolean onMarkerClick(Marker marker) {
        if (!TextUtils.isEmpty(marker.getTitle())) {
            marker.showInfoWindow();
        }
        return true;
    }


}
