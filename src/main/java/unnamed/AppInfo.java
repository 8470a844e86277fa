/*
 * Captures the running app's package name, version code, version name and OS version through
 * ContextHolder when constructed, while getId reads the package name afresh on each call.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class AppInfo {

    public String packageName;
    public int versionCode;
    public String versionName;
    public int osVersion;
    public String tag;

    public AppInfo() {
        packageName = "";
        versionCode = 0;
        versionName = "";
        tag = "";

        // Any failure here is swallowed: fields already read keep their values, and the rest stay
        // at the empty-string or zero defaults.
        try {
            packageName = ContextHolder.getContext().getPackageName();

            PackageInfo pinfo = ContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            versionCode = pinfo.versionCode;
            versionName = pinfo.versionName;

            osVersion = ContextHolder.getOsVersion();

            tag = "";
        } catch (Throwable e) {}
    }

    /**
     * The app's id: its package name.
     */
    public static String getId() {
        return ContextHolder.getContext().getPackageName();
    }

}
