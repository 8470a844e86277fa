/*
 * End-to-end screen tests run under Robolectric against a StandInServer that setUp starts and
 * tearDown stops for each test. An AppRepository on the test application lets the tests read and
 * clear what the screens store. Each test builds an activity, types into its fields and clicks. It
 * then polls with waitFor, which alternately idles the main looper and sleeps, until the server's
 * answers arrive. nextStarted follows the chain of screens by taking each intent the shadow
 * recorded and building the next activity from it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivitra.barg.R;
import com.ralvalix.pegasus.data.source.QUpService;
import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.update.UpdateActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Fleet code, sign in with a phone number, the update screen, the launcher's retry dialog. */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {
    private StandInServer server;
    private Application app;
    private AppRepository store;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        store = new AppRepository(app, new AppSchedulerProvider());
        // Puts the server's URL in the store through setStringIfNotSet, with the URL as both key
        // and value.
        store.setStringIfNotSet(server.url(), server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newUserGoesThroughFleetCodeAndSignInToHome() {
        server.addUser("standin", "US", "2025550123", "Ann", "Lee", "ann@example.com");
        Activity fleet = Robolectric.buildActivity(FleetActivity.class).setup().get();
        type(fleet, R.id.edtFleetCode, "standin");
        fleet.findViewById(R.id.btnContinueFleet).performClick();
        // Polled, because the fleet check is answered from the server's thread.
        Intent next = nextStarted(fleet);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The fleet code typed on the previous screen is what getCountry returns afterwards.
        assertEquals("standin", store.getCountry());

        Activity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        // The country spinner gets its adapter only after setup returns, so typing and clicking
        // wait for it.
        waitFor(() -> signIn.findViewById(R.id.spnCountry) != null
                && ((android.widget.Spinner) signIn.findViewById(R.id.spnCountry)).getAdapter() != null);
        type(signIn, R.id.edtPhone, "2025550123");
        // The first click asks for a verification code, and the screen shows edtCode once the
        // server answers.
        signIn.findViewById(R.id.btnSignIn).performClick();
        waitFor(() -> signIn.findViewById(R.id.edtCode).getVisibility() == View.VISIBLE);
        type(signIn, R.id.edtCode, server.verificationCode("US", "2025550123"));
        signIn.findViewById(R.id.btnSignIn).performClick();
        next = nextStarted(signIn);
        // Signing in also starts QUpService, which the shadow application records separately from
        // started activities.
        assertEquals(QUpService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the server's revision is the app's: the update screen, which the user may put off
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        Activity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, update.findViewById(R.id.btnRemindLater).getVisibility());
        update.findViewById(R.id.btnRemindLater).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(update).getComponent().getClassName());
        // replaceAll drops every non-digit, so spaces or signs in the stored key do not affect the
        // comparison.
        assertEquals("2025550123", store.getAllKeys()[0].replaceAll("\\D", ""));
    }

    @Test
    public void wrongFleetCodeStaysWithItsMessage() {
        Activity fleet = Robolectric.buildActivity(FleetActivity.class).setup().get();
        type(fleet, R.id.edtFleetCode, "nosuchfleet");
        fleet.findViewById(R.id.btnContinueFleet).performClick();
        // The rejection arrives asynchronously, so the test waits for the toast before reading it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.error_fleet_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fleet).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneNumberGetsTheServersMessage() {
        store.removeValue("standin");
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // One settle runs the work the screen posted during setup before the click.
        settle();
        // The phone field is left empty, so the toast shows the server's own error text.
        signIn.findViewById(R.id.btnSignIn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertEquals(View.GONE, signIn.findViewById(R.id.edtCode).getVisibility());
    }

    @Test
    public void serverUnreachableAtLaunchOffersRetry() {
        store.removeValue("standin");
        // Stopping the server before the launcher exists makes its first request fail.
        server.stop();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // what Play services' location-settings check calls back with on a device that has them
        ((LauncherFragment) launcher.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).scheduleAutoCheck(0);
        // The test also waits for the message view, not just the dialog, before reading its texts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_mess) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.error_connection),
                ((TextView) dialog.findViewById(R.id.tv_content_mess)).getText().toString());
        assertEquals(app.getString(R.string.try_again), ((TextView) dialog.findViewById(R.id.btnYes)).getText().toString());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void launcherOpensTheForcedUpdateWhenTheServerNoLongerTakesThisRevision() throws Exception {
        server.addUser("standin", "US", "2025550123", "Ann", "Lee", "ann@example.com");
        store.removeValue("standin");
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // Only created, not started, so the sign-in below completes before start and resume run.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).create();
        // the user signed in earlier, on this revision
        TestSignIn.register(((LauncherPresenter) controller.get().presenter).getRepository(), TestSignIn.login("US", "2025550123"));
        waitFor(() -> store.getVehicle() != null);

        // The revisions change only after the earlier sign-in has succeeded.
        server.setRevisions("4.8.0", "4.7.0");
        LauncherActivity launcher = controller.start().resume().visible().get();
        ((LauncherFragment) launcher.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).scheduleAutoCheck(0);
        Intent next = nextStarted(launcher);
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        Activity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
        // Unlike the optional update in the first test, both ways to put off the update are
        // hidden.
        assertEquals(View.GONE, update.findViewById(R.id.btnRemindLater).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.btnNoThank).getVisibility());
        assertEquals(app.getString(R.string.inform_force_update),
                ((TextView) update.findViewById(R.id.tvUpdate)).getText().toString());
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so the array keeps it
     * once found. Otherwise the final check in waitFor would poll again and get null.
     */
    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds (answers come back from the server's threads). */
    private static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds with a 50 ms sleep each, so the wait gives up after about ten seconds
        // plus looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle();
        }
        // Rechecked after the loop, so a condition that became true in the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void settle() {
        // Runs the tasks queued on the main looper, including callbacks posted from the server's
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Wrapped because the callers declare no checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
