package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;

/**
 * The session manager as the application and the activities hold it (sessionManager, component):
 * registered for the application's component callbacks, it hands out the application context.
 */
public interface ConnectionManager extends ComponentCallbacks {
    /**
     * The application context, not an activity's; as ComponentCallbacks the manager also hears
     * configuration and low-memory events.
     */
    Context getContext();
}
