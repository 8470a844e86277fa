/*
 * Relays a linking request to an activity in another package and passes its reply back to whoever
 * started this one. The static start method puts the gateway class name, merchant id, user id and
 * device token into an intent and launches this activity for a result. onCreate then forwards
 * those values to the named component, adding a version code of 1 and this app's package name. The
 * reply comes back as a new intent through onNewIntent. Its token, error code and message are
 * copied into the result before this activity finishes.
 */
package com.renreren.sdk.v2.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.RenreRenResources;

public final class MerchantLinkingGatewayActivity extends AppCompatActivity {

    /**
     * Extra key for the fully qualified class name of the gateway activity, which
     * startGatewayActivity reads back to build the ComponentName.
     */
    private static final String KEY_RENREREN_GATEWAY = "key_renreren_gateway";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public final void start(Activity activity, String renreRenGateway,
                                String merchantId, String userId, String deviceToken) {
            Intent intent = new Intent(activity, MerchantLinkingGatewayActivity.class);
            intent.putExtra(KEY_RENREREN_GATEWAY, renreRenGateway);
            intent.putExtra("com.beeasy.toppay.KEY.MERCHANT_ID", merchantId);
            intent.putExtra("com.beeasy.toppay.KEY.USER_ID", userId);
            intent.putExtra("com.beeasy.toppay.KEY.DEVICE_SECRET", deviceToken);
            // The request code is always 0, so the caller has to match its onActivityResult on 0.
            activity.startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RenreRenResources.LayoutRes.activity_merchant_linking_gateway);
        startGatewayActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String token = intent.getStringExtra("com.beeasy.toppay.KEY.TOKEN");
            // If the reply has no error code extra, it reads as 1.
            int errorCode = intent.getIntExtra("com.beeasy.toppay.KEY.ERROR_CODE", 1);
            String errorMsg = intent.getStringExtra("com.beeasy.toppay.KEY.ERROR_MSG");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("com.beeasy.toppay.KEY.TOKEN", token);
            resultIntent.putExtra("com.beeasy.toppay.KEY.ERROR_CODE", errorCode);
            resultIntent.putExtra("com.beeasy.toppay.KEY.ERROR_MSG", errorMsg);
            // RESULT_OK is set whatever the error code is, so the caller tells success from
            // failure only by the extras.
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    private void startGatewayActivity() {
        String aPayGatewayActivity = getIntent().getStringExtra(KEY_RENREREN_GATEWAY);

        // The package part of the component is a fixed string, and only the class name comes from
        // the caller.
        ComponentName componentName = new ComponentName("com.beeasy.toppay.debug", aPayGatewayActivity);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("com.beeasy.toppay.KEY.MERCHANT_ID", getIntent().getStringExtra("com.beeasy.toppay.KEY.MERCHANT_ID"));
        intent.putExtra("com.beeasy.toppay.KEY.USER_ID", getIntent().getStringExtra("com.beeasy.toppay.KEY.USER_ID"));
        intent.putExtra("com.beeasy.toppay.KEY.DEVICE_SECRET", getIntent().getStringExtra("com.beeasy.toppay.KEY.DEVICE_SECRET"));
        intent.putExtra("com.beeasy.toppay.KEY.VERSION_CODE", 1);
        // Only this call site supplies the merchant process extra, and it is set to this app's
        // package name from the application context.
        intent.putExtra("com.beeasy.toppay.KEY.MERCHANT_PROCESS", getApplicationContext().getPackageName());
        startActivity(intent);
    }
}
