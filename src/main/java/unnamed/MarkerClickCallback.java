/*
 * Adapts a Kotlin function to GoogleMap's marker-click listener: each click passes the marker to
 * the function and returns true, so the map skips its default click behaviour.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class MarkerClickCallback implements GoogleMap.OnMarkerClickListener {
    final Function1 listener;

    @Override
    public final boolean onMarkerClick(Marker marker) {
        Function1 callback = this.listener;
        Intrinsics.checkExpressionValueIsNotNull(marker, "marker");
        callback.invoke(marker);
        return true;
    }

    MarkerClickCallback(Function1 listener) {
        super();
        this.listener = listener;
    }
}
