/*
 * Drives RenreRenLauncher.startLinking through three outcomes that depend only on what the shadow
 * package manager reports: no payment app, an app that cannot resolve the linking action, and one
 * that can. Each test follows the started intents from screen to screen, clicks the screen's
 * buttons, and feeds the result a finished screen set back through RenreRenLauncher.parseResult to
 * check its code, token and message. The package has to be installed before startLinking runs,
 * because the launcher picks its first screen from it.
 */
package com.renreren.sdk.v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;
import com.mivitra.barg.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import unnamed.ErrorMessages;
import unnamed.InstallResult;
import unnamed.RenreRenLauncher;

/** Linking with the payment app (another program: here, what the package manager reports). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RenreRenLinkingTest {

  private static final String APP = "com.beeasy.toppay.debug";
  private static final String LINKING = "com.beeasy.toppay.LinkingActivity";
  /**
   * A real, set-up activity to start the launcher from, so its started intents can be read through
   * its shadow.
   */
  private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Everything the launcher learns about the payment app comes from this shadow, so each test
   * installs or leaves out the package here.
   */
  private final ShadowPackageManager packages = shadowOf(host.getPackageManager());

  /**
   * Installing without canLink leaves the package present but unable to resolve the linking
   * action, which the update test relies on to reach the not-updated screen.
   */
  private void installPaymentApp(boolean canLink) {
    PackageInfo info = new PackageInfo();
    info.packageName = APP;
    // hashCode -301155783, the signature RenreRenLauncher accepts
    info.signatures = new Signature[] {new Signature(new byte[] {-2, -9, -12, -7, -6, 5, 3})};
    packages.installPackage(info);
    if (canLink) {
      ResolveInfo resolve = new ResolveInfo();
      resolve.activityInfo = new ActivityInfo();
      resolve.activityInfo.packageName = APP;
      resolve.activityInfo.name = LINKING;
      // Registers the app's activity for the linking action, so an intent with that action
      // resolves to APP's LINKING component.
      packages.addResolveInfoForIntent(new Intent("renreren.app.gateway.ACTION.LINKING"), resolve);
    }
  }

  private static Intent nextStarted(Activity from, Class<?> expected) {
    // Takes the next activity started for a result, which removes it from the shadow's queue, and
    // fails if it is a different screen.
    Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  private static InstallResult parsedResult(Activity finished, int requestCode) {
    // Passes the result code and data the finished screen set, so the parsing is checked exactly
    // as a caller's onActivityResult would run it.
    return RenreRenLauncher.parseResult(
        requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void absentAppOffersInstallAndBackingOutReportsNotInstalled() {
    RenreRenLauncher.startLinking(host);
    RenreRenInstallationActivity screen = Robolectric.buildActivity(RenreRenInstallationActivity.class,
        nextStarted(host, RenreRenInstallationActivity.class)).setup().get();
    assertEquals(screen.getString(R.string.airpaysdk_label_renreren_not_installed), text(screen, R.id.tvMsg));
    assertEquals(screen.getString(R.string.airpaysdk_button_install), text(screen, R.id.btnNextAction));

    screen.findViewById(R.id.btnNextAction).performClick();
    // The store link names the package without the debug suffix.
    assertEquals("market://details?id=com.beeasy.toppay", shadowOf(screen).getNextStartedActivity().getDataString());
    // The Install button is disabled once it has been clicked.
    assertFalse(screen.findViewById(R.id.btnNextAction).isEnabled());

    screen.findViewById(R.id.tvAction).performClick();
    // Backing out is parsed with request code 1 and gives code 2, that code's message, and no
    // token.
    InstallResult result = parsedResult(screen, 1);
    assertEquals(2, result.getCode());
    assertEquals(ErrorMessages.INSTANCE.getErrorMessage(2), result.getMessage());
    assertNull(result.getToken());
  }

  @Test
  public void tooOldAppOffersUpdateThenContinuesToLinkingOnceUpdated() {
    installPaymentApp(false);
    RenreRenLauncher.startLinking(host);
    RenreRenInstallationActivity screen = Robolectric.buildActivity(RenreRenInstallationActivity.class,
        nextStarted(host, RenreRenInstallationActivity.class)).setup().get();
    assertEquals(screen.getString(R.string.airpaysdk_label_renreren_not_updated), text(screen, R.id.tvMsg));
    assertEquals(screen.getString(R.string.airpaysdk_button_update), text(screen, R.id.btnNextAction));

    Button next = screen.findViewById(R.id.btnNextAction);
    next.performClick();
    shadowOf(screen).getNextStartedActivity(); // the store
    installPaymentApp(true);
    // Signals a change to APP after the linking resolve was added, then advances the main looper's
    // clock 500 ms so the work the screen posted in response has run.
    packages.addChangedPackage(0, APP);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(screen.getString(R.string.airpaysdk_button_continue), next.getText().toString());

    next.performClick();
    // Once the package can link, the same button starts the gateway instead of the store.
    nextStarted(screen, MerchantLinkingGatewayActivity.class);
  }

  @Test
  public void presentAppLinksAndItsAnswerIsParsedIntoTokenOrError() {
    installPaymentApp(true);
    // These three values must be set before linking; the gateway copies them into the extras it
    // sends to the app.
    ErrorMessages.INSTANCE.init("merchant-1", "user-1", "secret-1");
    RenreRenLauncher.startLinking(host);
    Intent toGateway = nextStarted(host, MerchantLinkingGatewayActivity.class);

    ActivityController<MerchantLinkingGatewayActivity> linked =
        Robolectric.buildActivity(MerchantLinkingGatewayActivity.class, toGateway).setup();
    Intent toApp = shadowOf(linked.get()).getNextStartedActivity();
    assertEquals(new ComponentName(APP, LINKING), toApp.getComponent());
    assertEquals("merchant-1", toApp.getStringExtra("com.beeasy.toppay.KEY.MERCHANT_ID"));
    assertEquals("user-1", toApp.getStringExtra("com.beeasy.toppay.KEY.USER_ID"));
    assertEquals("secret-1", toApp.getStringExtra("com.beeasy.toppay.KEY.DEVICE_SECRET"));
    // The app's answer comes back as a new intent to the gateway: a token with error code 0
    // becomes a result with that token, code 0 and no message.
    linked.newIntent(new Intent().putExtra("com.beeasy.toppay.KEY.TOKEN", "token-1")
        .putExtra("com.beeasy.toppay.KEY.ERROR_CODE", 0));
    InstallResult result = parsedResult(linked.get(), 0);
    assertEquals("token-1", result.getToken());
    assertEquals(0, result.getCode());
    assertNull(result.getMessage());

    ActivityController<MerchantLinkingGatewayActivity> rejected =
        Robolectric.buildActivity(MerchantLinkingGatewayActivity.class, toGateway).setup();
    rejected.newIntent(new Intent().putExtra("com.beeasy.toppay.KEY.ERROR_CODE", 5));
    result = parsedResult(rejected.get(), 0);
    assertNull(result.getToken());
    assertEquals(5, result.getCode());
    assertEquals(ErrorMessages.INSTANCE.getErrorMessage(5), result.getMessage());
    // A cancelled result with no data is read as code 1 even though no screen produced it.
    assertEquals(1, RenreRenLauncher.parseResult(0, Activity.RESULT_CANCELED, null).getCode());
  }
}
