/*
 * Starts the app from its launch intent, as the system would, and checks what comes up. The
 * launcher activity must show its fragment, both must hold injected presenters and shared
 * singletons, and the launcher must ask for fine location because no permission was granted. The
 * Robolectric application supplies the launch intent and is also the object whose component and
 * context are compared against the activity's fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.mivitra.barg.R;
import com.ralvalix.pegasus.BaseApplication;
import com.ralvalix.pegasus.ui.launch.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: BaseApplication, then the MAIN/LAUNCHER intent's LauncherActivity showing LauncherFragment. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsItsFragmentInjectedThroughTheComponent() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is resolved from the app's manifest, so the next assertion fails if the
        // MAIN/LAUNCHER entry names any other activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so it is fully
        // shown before its fragment is looked up.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        // If contentFrame holds another fragment the cast throws, and if it holds none the next
        // line throws, so either case fails the test.
        LauncherFragment fragment = (LauncherFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(fragment.presenter instanceof LauncherPresenter);
        assertTrue(activity.presenter instanceof LauncherPresenter);
        // AppModule's singletons, the same in the application, the activity and the fragment
        assertSame(((BaseApplication) app).component, activity.sessionManager);
        assertSame(activity.eventBus, fragment.eventBus);
        assertSame(app, ((BaseApplication) app).getAppContext());
        // no location permission yet: the launcher asks for it
        assertEquals("android.permission.ACCESS_FINE_LOCATION",
                org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
