/*
 * Exercises the profile screens against a server started fresh for each test, with one user
 * created in setUp. The open helper takes the screen presenter's private repository by reflection.
 * If that repository holds no stored user, it signs in and waits until the user is stored; later
 * opens in the same test skip this. The form's save item comes from a fake menu filled by the
 * fragment itself. Results are checked in the views and in a new AppRepository, which reads the
 * same stored user. The logout test instead goes through the sign-in screen's own views, both
 * before and after logging out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestWait.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.mivitra.barg.R;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * The profile screens, started as the side menu and the launcher start them, through
 * BaseApplication and AppComponentImpl, against the server stand-in; the user signs in through the
 * screen's own repository ("register"), which stores the user as the sign-in screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        AppRepository store = new AppRepository(app, new AppSchedulerProvider());
        store.setStringIfNotSet(server.url(), server.url());
        store.removeValue("standin");   // the fleet code, kept by the fleet code screen before sign-in
        server.addUser("standin", "VN", "0901234567", "An", "Nguyen", "an@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Creates the activity, signs the user in on first use, then shows the screen. */
    private <A extends PresenterActivity<?>> A open(Class<A> type, Intent intent) throws Exception {
        // Only create() has run, so the sign-in below finishes before start and resume load the
        // screen's data.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).create();
        Field field = controller.get().presenter.getClass().getDeclaredField("repository");
        field.setAccessible(true);
        BookRepository repository = (BookRepository) field.get(controller.get().presenter);
        // A stored user means an earlier open in this test already signed in, so it is not
        // repeated.
        if (repository.getVehicle() == null) {
            TestSignIn.register(repository, TestSignIn.login("VN", "0901234567"));
            // The registration completes asynchronously; the stored user appearing marks its end.
            await(() -> repository.getVehicle() != null);
        }
        return controller.start().resume().visible().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ProfileEditFragment form(ProfileEditActivity activity) {
        return (ProfileEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The save item of the form's options menu. */
    private static MenuItem save(ProfileEditActivity activity) {
        // The fragment fills a fake menu through its own onCreateOptionsMenu, so the save item can
        // be found by id and passed back to its onOptionsItemSelected.
        Menu menu = new RoboMenu(activity);
        form(activity).onCreateOptionsMenu(menu, activity.getMenuInflater());
        return menu.findItem(R.id.actionSave);
    }

    @Test
    public void profileOpensPersonalInfoOfTheSignedInUser() throws Exception {
        ProfileActivity profile = open(ProfileActivity.class, null);
        profile.findViewById(R.id.ctlPersonalInfo).performClick();
        // Clicking only records the next activity, so the test opens PersonalInfoActivity itself
        // with the recorded intent.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());

        PersonalInfoActivity info = open(PersonalInfoActivity.class, next);
        assertEquals("An Nguyen", text(info, R.id.tvName));
        assertEquals("an@example.com", text(info, R.id.tvMail));
        // its edit action opens the editor on an existing profile ("from" 1)
        info.onOptionsItemSelected(new RoboMenuItem(R.id.actionEdit));
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(1, edit.getIntExtra("from", 0));
    }

    @Test
    public void editIsSavedOnTheServerAndShownBack() throws Exception {
        ProfileEditActivity editor = open(ProfileEditActivity.class, ProfileEditActivity.Companion.newIntent(app, 1));
        assertEquals("An", text(editor, R.id.edtFirstName));
        ((EditText) editor.findViewById(R.id.edtFirstName)).setText("Binh");
        ((EditText) editor.findViewById(R.id.edtMail)).setText("binh@example.com");
        // Tapping the gender field opens the choice whose female button is tapped next.
        editor.findViewById(R.id.tvGender).performClick();
        editor.findViewById(R.id.rbFemale).performClick();
        MenuItem save = save(editor);
        // The save item must be enabled after these edits.
        assertTrue(save.isEnabled());
        form(editor).onOptionsItemSelected(save);
        // The editor finishing marks the save as accepted.
        await(editor::isFinishing);

        // Opened without an intent, the screen shows the stored user, now with the new first name
        // and e-mail.
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null);
        assertEquals("Binh Nguyen", text(info, R.id.tvName));
        assertEquals("binh@example.com", text(info, R.id.tvMail));

        // a second edit that leaves the gender alone keeps it
        ProfileEditActivity again = open(ProfileEditActivity.class, ProfileEditActivity.Companion.newIntent(app, 1));
        // The female choice made in the first edit is shown again when the editor reopens.
        assertEquals(app.getString(R.string.female), text(again, R.id.tvGenderValue));
        ((EditText) again.findViewById(R.id.edtLastName)).setText("Tran");
        form(again).onOptionsItemSelected(save(again));
        await(again::isFinishing);
        UserInfo stored = new AppRepository(app, new AppSchedulerProvider()).getVehicle();
        assertEquals("Tran", stored.getLastName());
        // The second edit sent the gender back unchanged, so it is still 1, the value the female
        // choice stored.
        assertEquals(1, (int) stored.getProfile().getGender());
    }

    @Test
    public void invalidEmailIsRefused() throws Exception {
        ProfileEditActivity editor = open(ProfileEditActivity.class, ProfileEditActivity.Companion.newIntent(app, 1));
        ((EditText) editor.findViewById(R.id.edtMail)).setText("binh@");
        form(editor).onOptionsItemSelected(save(editor));
        // the server refuses it: the failure is shown, the form stays and the stored e-mail with it
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(editor.isFinishing());
        // A new AppRepository reads the stored user, whose e-mail is still the one stored at
        // sign-in.
        assertEquals("an@example.com", new AppRepository(app, new AppSchedulerProvider()).getVehicle().getEmail());
    }

    @Test
    public void logoutReturnsToSignInWhichSignsInAgain() throws Exception {
        // A second user with a US number; signIn signs this one in.
        server.addUser("standin", "US", "2025550123", "Ann", "Lee", "ann@example.com");
        // Signing in through the real screen first stores this number and country, which the
        // sign-in screen reopened after logout starts from.
        signIn(null);
        ProfileActivity profile = open(ProfileActivity.class, null);
        profile.findViewById(R.id.tvLogout).performClick();
        // Logout finishes the profile screen, starts the sign-in screen and clears the stored
        // user.
        await(profile::isFinishing);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertNull(new AppRepository(app, new AppSchedulerProvider()).getVehicle());

        // the sign-in screen opens on the last number and country, and signs in again
        assertEquals("Ann", signIn(next).getFirstName());
    }

    /** Signs the US user in through the sign-in screen's own views; returns the stored user. */
    private UserInfo signIn(Intent intent) throws Exception {
        // With a null intent this is a first sign-in; after logout it receives the intent the
        // profile screen started it with.
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        await(() -> ((android.widget.Spinner) screen.findViewById(R.id.spnCountry)).getAdapter() != null); // the countries loaded
        ((EditText) screen.findViewById(R.id.edtPhone)).setText("2025550123");
        // The first press sends the number and makes the code field appear; the second press sends
        // the code the server holds for that number.
        screen.findViewById(R.id.btnSignIn).performClick();
        await(() -> screen.findViewById(R.id.edtCode).getVisibility() == android.view.View.VISIBLE);
        ((EditText) screen.findViewById(R.id.edtCode)).setText(server.verificationCode("US", "2025550123"));
        screen.findViewById(R.id.btnSignIn).performClick();
        AppRepository store = new AppRepository(app, new AppSchedulerProvider());
        // Sign-in completes asynchronously; the stored user appearing marks its end.
        await(() -> store.getVehicle() != null);
        return store.getVehicle();
    }
}
