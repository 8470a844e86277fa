/*
 * Checks a package's signature against fixed "O=Paypal" arguments to report whether the PayPal app
 * is present, and builds package-targeted intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class PayPalAppUtils {

    public static boolean isPayPalAppInstalled(Context context, String str) {
        return AppSignatureVerifier.isSignatureValid(context, str, "O=Paypal", "O=Paypal", 34172764);
    }

    public static Intent buildPackageIntent(String action, String packageName) {
        return new Intent(action).setPackage(packageName);
    }
}
