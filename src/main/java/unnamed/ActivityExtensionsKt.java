package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
    /**
     * Replaces whatever fragment is in containerId and commits at once; commit() throws if called
     * after the activity's state has been saved.
     */
    public static final void replaceFragment(AppCompatActivity activity, Fragment fragment, int containerId) {
        Intrinsics.checkParameterIsNotNull(activity, "$receiver");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }
}
