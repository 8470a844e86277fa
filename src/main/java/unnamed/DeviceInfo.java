package unnamed;

import android.os.Build;

/**
 * Stores information about the current device. Gathers the model name (example: Nexus 5) and
 * OS version in a field in the object.
 */
public final class DeviceInfo {

    /**
     * The model of the device.
     */
    public String model;
    public String osVersion;
    public String deviceId;
    public String deviceKey;
    public String deviceSerial;

    public DeviceInfo() {
        // Any failure is printed and swallowed. Fields set before the throw keep their values, and
        // the rest stay null.
        try {
            model = Build.MODEL;
            osVersion = Build.VERSION.RELEASE;

            deviceId = ObjectUtils.getDeviceId();
            deviceKey = ObjectUtils.getDeviceKey();
            // Must run before getDeviceSerial, which is read only after this call.
            ObjectUtils.init2();
            deviceSerial = ObjectUtils.getDeviceSerial();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
