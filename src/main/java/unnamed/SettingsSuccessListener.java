/*
 * Success handler for the location-settings check: once the settings satisfy the request, it
 * invokes the stored callback without reading the response.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class SettingsSuccessListener<T> implements OnSuccessListener<LocationSettingsResponse> {
    private final Function0<Unit> listener;

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        this.onLocationSettingsSatisfied(response);
    }

    /**
     * Called from onSuccess; the response is passed in but is never used.
     */
    public final void onLocationSettingsSatisfied(LocationSettingsResponse location) {
        this.listener.invoke();
    }

    SettingsSuccessListener(Function0<Unit> listener) {
        this.listener = listener;
    }
}
