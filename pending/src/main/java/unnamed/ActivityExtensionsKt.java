package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public final class ActivityExtensionsKt {
    /**
     * Replaces whatever fragment is in containerId and commits at once; commit() throws if called
     * after the activity's state has been saved.
     */
    public static final void replaceFragment(AppCompatActivity activity, Fragment fragment, int containerId) {
        bik.b(activity, "$receiver");
        bik.b(fragment, "fragment");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        bik.a(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }
}
