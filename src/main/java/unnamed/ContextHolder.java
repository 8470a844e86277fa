package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The application context that AppInfo, the preference store and the device ids read; null until
 * init is called.
 */
final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    static void init(Context appContext) {
        // Keeps the application context even when given an activity, so the static field holds no
        // activity.
        context = appContext.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }

    static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }
}
