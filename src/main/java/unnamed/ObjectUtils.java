/*
 * Reads device identifiers: the Android ID through the context that ContextHolder holds, and
 * values from the build properties.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;

/**
 * Device identifiers read by DeviceInfo.
 */
final class ObjectUtils {
    private static String deviceSerial;

    private ObjectUtils() {
    }

    static String getDeviceId() {
        return Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String getDeviceKey() {
        return Build.FINGERPRINT;
    }

    static void init2() {
        deviceSerial = Build.SERIAL;
    }

    /**
     * Returns null until init2 has run.
     */
    static String getDeviceSerial() {
        return deviceSerial;
    }
}
