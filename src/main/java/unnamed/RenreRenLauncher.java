/*
 * Starts an app-linking flow from an Activity and turns the returned Intent into an InstallResult.
 * Launching looks up the gateway package and checks that it is installed with a matching
 * signature. If so, MerchantLinkingGatewayActivity opens with the resolved activity class name and
 * the stored key, secret and merchant id; otherwise an installation screen shows, or nothing
 * happens. Parsing reads the returned extras and saves the token for request code 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import com.renreren.sdk.v2.activity.RenreRenInstallationActivity;
import com.renreren.sdk.v2.activity.MerchantLinkingGatewayActivity;

import java.util.List;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class RenreRenLauncher {


    public static final void startLinking(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        launchGateway(activity, ErrorMessages.INSTANCE.getAppKey(), ErrorMessages.INSTANCE.getAppSecret());
    }


    private static final void launchGateway(Activity activity, String appKey, String appSecret) {
        Pair<String, Integer> gatewayApp = findGatewayApp(activity);
        String compound = gatewayApp.getFirst();
        if (compound != null) {
            MerchantLinkingGatewayActivity.Companion.start(activity, compound, appKey, appSecret, ErrorMessages.INSTANCE.getMerchantId());
        } else {
            // Code 2 opens the install screen in mode 1 and code 3 in mode 2; code 6, a signature
            // mismatch, launches nothing.
            switch (((Number) gatewayApp.getSecond()).intValue()) {
                case 2:
                    RenreRenInstallationActivity.Companion.start(activity, 1);
                    return;
                case 3:
                    RenreRenInstallationActivity.Companion.start(activity, 2);
                    return;
                default:
                    return;
            }
        }
    }


    public static final InstallResult parseResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other result, such as a cancel, gives code 1 with a null
        // token and message.
        if (resultCode != -1) {
            return new InstallResult(null, 1, null);
        }
        // Code 0 means success; 1 is the default when the extra or the whole intent is missing.
        int errorCode = 1;
        String str;
        String token = null;
        if (intent != null) {
            errorCode = intent.getIntExtra("com.beeasy.toppay.KEY.ERROR_CODE", 1);
            token = intent.getStringExtra("com.beeasy.toppay.KEY.TOKEN");
            str = intent.getStringExtra("com.beeasy.toppay.KEY.ERROR_MSG");
            // A message is looked up only for failure codes that came without one.
            if (errorCode != 0 && str == null) {
                str = ErrorMessages.INSTANCE.getErrorMessage(errorCode);
            }
        } else {
            // The token is still null here, so the message is null too.
            str = token;
        }

        InstallResult installResult = new InstallResult(token, errorCode, str);
        if (requestCode == 0 && token != null) {
            ErrorMessages.INSTANCE.saveToken(token);
        }
        return installResult;
    }


    // Second value: 0 gateway found, 2 app not installed, 3 no linking activity, 6 signature mismatch.
    @SuppressLint("PackageManagerGetSignatures")
    private static final Pair<String, Integer> findGatewayApp(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
        PackageManager packageManager = applicationContext.getPackageManager();
        try {
            // A missing package usually throws NameNotFoundException, which also maps to code 2
            // below.
            if (null == packageManager.getPackageInfo("com.beeasy.toppay.debug", 0)) {
                return TuplesKt.to(null, 2);
            }
            // Flag 64 is PackageManager.GET_SIGNATURES.
            Signature[] signatures = packageManager.getPackageInfo("com.beeasy.toppay.debug", 64).signatures;
            boolean isRenreRen = signatures != null && !(signatures.length == 0);
            if (isRenreRen) {
                boolean matched = false;
                for (Signature signature : signatures) {
                    // The package is accepted if any signature's hashCode equals this constant; a
                    // null or empty array also gives code 6.
                    if (signature.hashCode() == -301155783) {
                        matched = true;
                    }
                }
                isRenreRen = matched;
            }
            if (!isRenreRen) {
                return TuplesKt.to(null, 6);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return TuplesKt.to(null, 2);
        }
        Intent intent = new Intent();
        intent.setAction("renreren.app.gateway.ACTION.LINKING");
        // 65536 is MATCH_DEFAULT_ONLY; the first resolved activity's class name is returned with
        // code 0.
        List queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
        return (queryIntentActivities == null || queryIntentActivities.size() == 0) ? TuplesKt.to(null, 3) : TuplesKt.to(((ResolveInfo) queryIntentActivities.get(0)).activityInfo.name, 0);
    }
}
