/*
 * Watches package installs and tells the install screen it is ready when the added package matches
 * the one named in onReceive. The screen builds the receiver with itself as the target and
 * registers it with the filter from Companion.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.renreren.sdk.v2.activity.RenreRenInstallationActivity;

/**
 * Before API 26: tells the install screen when the payment app has been installed.
 */
public final class InstallReceiver extends BroadcastReceiver {

    public static final Companion Companion = new Companion();

    private final RenreRenInstallationActivity activity;

    public InstallReceiver(RenreRenInstallationActivity activity) {
        this.activity = activity;
    }

    public static final class Companion {
        private Companion() {}

        public final IntentFilter configReceiverFilter() {
            // Package-added broadcasts carry a package URI as their data, so the filter must also
            // name the package scheme, or it would not match them.
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            return filter;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The package name is the scheme-specific part of that URI; a broadcast without data, or
        // for another package, is ignored.
        if (intent.getData() != null
                && "com.beeasy.toppay.debug".equals(intent.getData().getSchemeSpecificPart())) {
            activity.markReady();
        }
    }
}
