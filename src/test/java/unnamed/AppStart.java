package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The app's start (README "Start"; Robolectric has no start outside JUnit, and Surefire's default
 * patterns leave this class out): the server stand-in on this machine, the app's server setting
 * pointed at it, BaseApplication, then the activity of the MAIN/LAUNCHER intent and the screens it
 * opens; prints each screen, its fragments and its visible texts.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; url() carries the chosen one.
        StandInServer server = StandInServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before any screen starts, so the location flow does not stop at a permission
            // prompt.
            shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION"); // as the user would
            // the app's server setting, kept where AppRepository.setStringIfNotSet keeps it; closed after
            try (BriteDatabase settings = new SqlBrite.Builder().build().wrapDatabaseHelper(new DeviceDbHelper(app), Schedulers.trampoline())) {
                DeviceDbHelper.Companion.saveServer(settings, server.url(), server.url());
            }
            System.out.println("server stand-in: " + server.url() + ", application: " + app.getClass().getName());
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Stops when a screen starts nothing, or after 10 screens if the screens keep opening
            // one another.
            for (int screens = 0; intent != null && screens < 10; screens++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                if (activity instanceof com.ralvalix.pegasus.ui.launch.LauncherActivity) {
                    // what Play services' location-settings check calls back with (no Play services here)
                    ((LauncherFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                            .findFragmentById(com.mivitra.barg.R.id.contentFrame)).scheduleAutoCheck(0);
                }
                // Runs before print and before reading the next intent, so server answers and
                // posted navigation have landed.
                settle();
                print(activity);
                // Taking the intent off the queue means each screen's first started activity is
                // followed only once.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            // Runs even when a screen throws, so the port is released.
            server.stop();
        }
    }

    /** Lets the main looper run what the screen posted and what came back from the server. */
    private static void settle() throws InterruptedException {
        // At most 20 rounds of 50 ms: about one second for server answers to arrive and be handled
        // on the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("screen: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                out.append("\n  fragment: ").append(fragment.getClass().getName());
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        out.append("\n  texts: ").append(texts);
        System.out.println(out);
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
