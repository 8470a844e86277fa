/*
 * One-argument function object that turns a reported Location into a LatLng and stores it in the
 * shared reference the card fragment later passes to loadCards; a null location leaves the
 * reference as it was.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

final class LocationCallback extends Lambda implements Function1 {
    final Ref.ObjectRef latLng;

    @Override
    public Object invoke(Object location) {
        // The generic entry point casts its argument and always returns Unit.
        this.invoke((Location) location);
        return Unit.INSTANCE;
    }
    
    public final void invoke(Location location) {
        if(location != null) {
            this.latLng.element = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    LocationCallback(Ref.ObjectRef latLng) {
        super(1);
        this.latLng = latLng;
    }
}
