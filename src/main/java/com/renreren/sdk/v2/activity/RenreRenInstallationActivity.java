/*
 * Shows a screen asking the user to install or update a companion app, waits until that package
 * appears, then starts linking and returns the outcome to the caller. The request code from the
 * caller sets the message, the button label and the default error code. Tapping the button opens
 * the app's store page and starts watching for the package. On API 26 and later a PackageCheckTask
 * polls the package manager every 500 ms; older versions register an InstallReceiver instead. When
 * markReady is called, the button turns into continue, and the next tap starts linking, whose
 * result onActivityResult turns into token, error code and message extras. Leaving through back or
 * the action text finishes with an error code instead.
 */
package com.renreren.sdk.v2.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import unnamed.RenreRenLauncher;
import unnamed.RenreRenResources;
import unnamed.ErrorMessages;
import kotlin.jvm.functions.Function0;
import unnamed.InstallReceiver;
import unnamed.InstallResult;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RenreRenInstallationActivity extends AppCompatActivity {

    private static final String KEY_REQUEST_CODE = "renreren_installation_activity_request_code";

    public static final Companion Companion = new Companion();

    // Last package change sequence number already checked
    private int sequence = 0;
    /**
     * Set only by markReady. It decides whether the button starts linking or opens the store page,
     * and whether an early exit reports 5 or errorCode.
     */
    private boolean ready = false;
    /**
     * Reported when the user leaves before the app is ready. It starts at 1 and onCreate changes
     * it to 2 or 3 depending on the request code.
     */
    private int errorCode = 1;

    /**
     * Reads the request code from the launching intent on first use, without locking, and gives 0
     * if the extra is missing.
     */
    private final Lazy requestCode = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public Object invoke() {
            return getIntent().getIntExtra(KEY_REQUEST_CODE, 0);
        }
    });

    /**
     * Registered only on versions below API 26 and only after the button is tapped; onDestroy
     * unregisters it.
     */
    private InstallReceiver installReceiver = new InstallReceiver(this);
    /**
     * Created while the activity is constructed on the main thread, so posted PackageCheckTask
     * runs happen on that thread.
     */
    private final Handler handler = new Handler();

    public static final class Companion {
        private Companion() {}

        public final void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, RenreRenInstallationActivity.class);
            intent.putExtra(KEY_REQUEST_CODE, requestCode);
            // The same value goes into the extra and is used as the request code, so the caller's
            // onActivityResult gets it back.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private int getRequestCode() {
        // The lazy value is a boxed Integer, which is why it is cast to Number before unboxing.
        return ((Number) requestCode.getValue()).intValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RenreRenResources.LayoutRes.activity_renreren_installation);

        setupFonts();

        // 1: app not installed, 2: app needs an update
        switch (getRequestCode()) {
            // Request code 1 maps to error code 2 and request code 2 maps to 3; any other code
            // keeps the default of 1.
            case 1:
                errorCode = 2;
                break;
            case 2:
                errorCode = 3;
                break;
            default:
                break;
        }

        ((TextView) findViewById(RenreRenResources.IdRes.tvAction)).setOnClickListener(view -> finishWithResult());

        ((Button) findViewById(RenreRenResources.IdRes.btnNextAction)).setOnClickListener(view -> {
            if (ready) {
                RenreRenLauncher.startLinking(this);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.beeasy.toppay"));

                // API 26 and later poll the package manager's change list, first after 500 ms;
                // older versions rely on a broadcast receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    handler.postDelayed(new PackageCheckTask(this), 500L);
                } else {
                    registerInstallReceiver();
                }
                // Disabling the button stops a second tap from starting another poll chain;
                // showContinueButton enables it again.
                disableNextButton();
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks ends the poll chain so that no later task runs against this
        // finished activity.
        handler.removeCallbacksAndMessages(null);
        unregisterInstallReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code, message and token from the parsed result are copied into the extras, and
        // RESULT_OK is set whatever the outcome.
        InstallResult installResult = RenreRenLauncher.parseResult(requestCode, resultCode, data);

        Intent intent = new Intent();
        intent.putExtra("com.beeasy.toppay.KEY.ERROR_CODE", installResult.getCode());
        intent.putExtra("com.beeasy.toppay.KEY.ERROR_MSG", installResult.getMessage());
        intent.putExtra("com.beeasy.toppay.KEY.TOKEN", installResult.getToken());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the button to continue and enables it before ready flips, so the next tap takes the
     * linking branch.
     */
    public final void markReady() {
        showContinueButton();
        ready = true;
    }

    private void registerInstallReceiver() {
        this.registerReceiver(installReceiver, InstallReceiver.Companion.configReceiverFilter());
    }

    private void unregisterInstallReceiver() {
        // Unregistering a receiver that was never registered, as happens on API 26 and later or
        // before any tap, throws IllegalArgumentException, which is ignored here.
        try {
            this.unregisterReceiver(installReceiver);
        } catch (IllegalArgumentException e) { }
    }

    private Intent buildResultIntent() {
        Intent intent = new Intent();

        // Once the app is ready, leaving without linking reports code 5 instead of the code
        // derived from the request.
        if (ready) {
            intent.putExtra("com.beeasy.toppay.KEY.ERROR_CODE", 5);
            intent.putExtra("com.beeasy.toppay.KEY.ERROR_MSG", ErrorMessages.INSTANCE.getErrorMessage(5));
        } else {
            intent.putExtra("com.beeasy.toppay.KEY.ERROR_CODE", errorCode);
            intent.putExtra("com.beeasy.toppay.KEY.ERROR_MSG", ErrorMessages.INSTANCE.getErrorMessage(errorCode));
        }

        return intent;
    }

    private void disableNextButton() {
        Button btnNextAction = (Button) findViewById(RenreRenResources.IdRes.btnNextAction);
        btnNextAction.setEnabled(false);
    }

    private void showContinueButton() {
        Button btnNextAction = (Button) findViewById(RenreRenResources.IdRes.btnNextAction);
        btnNextAction.setText(getString(RenreRenResources.StringRes.airpaysdk_button_continue));
        btnNextAction.setEnabled(true);
    }

    private void finishWithResult() {
        // Removing callbacks first stops a pending poll from calling markReady after the result
        // has been set.
        handler.removeCallbacksAndMessages(null);
        setResult(Activity.RESULT_OK, buildResultIntent());
        finish();
    }

    private void setupFonts() {
        // The same font is applied to all five views below.
        Typeface boldFont = ResourcesCompat.getFont(this, RenreRenResources.FontRes.roboto_regular);

        TextView tvMsg = (TextView) findViewById(RenreRenResources.IdRes.tvMsg);
        TextView tvHelp = (TextView) findViewById(RenreRenResources.IdRes.tvHelp);
        TextView tvAction = (TextView) findViewById(RenreRenResources.IdRes.tvAction);
        TextView tvTitle = (TextView) findViewById(RenreRenResources.IdRes.tvTitle);
        Button btnNextAction = (Button) findViewById(RenreRenResources.IdRes.btnNextAction);

        tvMsg.setTypeface(boldFont);
        tvHelp.setTypeface(boldFont);
        tvAction.setTypeface(boldFont);
        tvTitle.setTypeface(boldFont);
        btnNextAction.setTypeface(boldFont);

        // Any request code other than 1 or 2 leaves the message and button text as the layout
        // defines them.
        switch (getRequestCode()) {
            case 1:
                tvMsg.setText(getString(RenreRenResources.StringRes.airpaysdk_label_renreren_not_installed));
                btnNextAction.setText(getString(RenreRenResources.StringRes.airpaysdk_button_install));
                break;
            case 2:
                tvMsg.setText(getString(RenreRenResources.StringRes.airpaysdk_label_renreren_not_updated));
                btnNextAction.setText(getString(RenreRenResources.StringRes.airpaysdk_button_update));
                break;
            default:
                break;
        }
    }

    // Polls the package manager until the app shows up among the changed packages
    @TargetApi(Build.VERSION_CODES.O)
    static final class PackageCheckTask implements Runnable {
        public static final Companion Companion = new Companion();

        /**
         * A weak reference lets a pending task avoid keeping a finished activity alive; run checks
         * for null before doing anything.
         */
        private WeakReference<RenreRenInstallationActivity> activityRef;

        public PackageCheckTask(RenreRenInstallationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public static final class Companion {
            private Companion() {}
        }

        @Override
        public void run() {
            RenreRenInstallationActivity activity = activityRef.get();
            // If the activity has been collected, the package manager is null and
            // findChangedPackages returns null, so found stays false.
            PackageManager packageManager = activity != null ? activity.getPackageManager() : null;

            ChangedPackages changedPackages = findChangedPackages(activity, packageManager);
            boolean found = false;

            if (changedPackages != null && changedPackages.getPackageNames() != null) {
                for (String packageName : changedPackages.getPackageNames()) {
                    if ("com.beeasy.toppay.debug".equals(packageName)) {
                        found = true;
                        break;
                    }
                }
            }

            // This check runs after the scan, so a collected or destroyed activity ends the chain
            // without rescheduling.
            if (activity == null || activity.isDestroyed()) {
                return;
            }

            if (found) {
                activity.markReady();
            } else {
                // Each miss schedules a new task 500 ms later, so polling goes on until the
                // package appears or the activity is gone.
                activity.handler.postDelayed(new PackageCheckTask(activity), 500L);
            }
        }

        /**
         * Calls getChangedPackages from the activity's stored sequence upward, one step at a time,
         * until it returns null, and keeps the last non-null result. For example, with a stored
         * sequence of 0 and non-null results for 0 and 1 but null for 2, it returns the result for
         * 1 and stores 2.
         */
        private ChangedPackages findChangedPackages(
                RenreRenInstallationActivity activity,
                PackageManager packageManager
        ) {
            if (activity == null || packageManager == null) {
                return null;
            }

            ChangedPackages changedPackages = null;
            int startSequence = activity.sequence;

            do {
                ChangedPackages changedPackagesFromSequence =
                        packageManager.getChangedPackages(startSequence);

                if (changedPackagesFromSequence != null) {
                    changedPackages = changedPackagesFromSequence;
                    startSequence++;
                } else {
                    break;
                }
            } while (true);

            // Storing the stopping point makes the next poll start where this one ended; the
            // stored value only ever moves forward.
            if (startSequence > activity.sequence) {
                activity.sequence = startSequence;
            }

            return changedPackages;
        }
    }
}
