package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The session manager AppModule provides; the injectors hand it out as AnalyticsTracker or as
 * ConnectionManager.
 */
public class AnalyticsTracker implements ConnectionManager {
    private final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Both callbacks are no-ops: configuration changes and low memory leave this object as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
