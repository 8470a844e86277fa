/*
 * Default marker-click handler that opens the info window only for markers with a non-empty title,
 * and returns true so the map skips its own click handling.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import kotlin.jvm.internal.Intrinsics;

final class TitleInfoWindowClickListener implements GoogleMap.OnMarkerClickListener {
    @Override
    public final boolean onMarkerClick(Marker marker) {
        Intrinsics.checkExpressionValueIsNotNull(marker, "marker");
        if (!TextUtils.isEmpty((CharSequence)marker.getTitle())) {
            marker.showInfoWindow();
        }

        return true;
    }

    public static final TitleInfoWindowClickListener INSTANCE = new TitleInfoWindowClickListener();
}
