/*
 * Shows the app-update screen, whose buttons and message depend on an injected integer source.
 * onViewCreated restores source from saved state and wires three buttons: remind later and no
 * thanks forward to the presenter, and update now opens the store listing. For source 0 it hides
 * both skip buttons and shows the forced-update text. The presenter then answers through
 * onProfileChecked, which for source 1 or 2 moves on to another screen and finishes the activity.
 * Child views come from a lazily built id-keyed cache that onDestroyView clears.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.mivitra.barg.R;

public final class UpdateFragment extends BaseMvpFragment<TripContract.Presenter> implements TripContract.View {
    /**
     * 0 hides the skip buttons, while 1 and 2 choose where onProfileChecked navigates; any other
     * value keeps the skip buttons, but onProfileChecked then does nothing.
     */
    @Inject
    public int source;
    /**
     * Maps view ids to found views; it is created on first lookup and emptied when the view is
     * destroyed.
     */
    private HashMap viewCache53;
    public static final UpdateFragment.Companion Companion = new UpdateFragment.Companion((DefaultConstructorMarker)null);

    /**
     * Every button lookup goes through getCachedView, which only finds views once getView() is
     * non-null, as it is by the time this callback runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A saved value takes precedence over the injected one; a bundle without the FROM key
        // reads as 0, the forced case.
        if (savedInstanceState != null) {
            this.source = savedInstanceState.getInt("FROM", 0);
        }

        ((Button)this.getCachedView(R.id.btnRemindLater)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismissRemindLater();
            }
        }));
        ((Button)this.getCachedView(R.id.btnNoThank)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openLogin();
            }
        }));
        ((Button)this.getCachedView(R.id.btnUpdateNow)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                openPlayStore();
            }
        }));
        // A forced update offers no way to skip it
        if (this.source == 0) {
            Button btnRemindLater = (Button)this.getCachedView(R.id.btnRemindLater);
            Intrinsics.checkExpressionValueIsNotNull(btnRemindLater, "btnRemindLater");
            btnRemindLater.setVisibility(View.GONE);
            Button btnNoThank = (Button)this.getCachedView(R.id.btnNoThank);
            Intrinsics.checkExpressionValueIsNotNull(btnNoThank, "btnNoThank");
            btnNoThank.setVisibility(View.GONE);
            TextView tvUpdate = (TextView)this.getCachedView(R.id.tvUpdate);
            Intrinsics.checkExpressionValueIsNotNull(tvUpdate, "tvUpdate");
            tvUpdate.setText((CharSequence)this.getString(com.mivitra.barg.R.string.inform_force_update));
        }

        // Turns off home-as-up whatever the source, including the sources that show the skip
        // buttons.
        this.setHomeAsUpEnabled(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        // Stores source under the same FROM key that onViewCreated reads, so a recreated fragment
        // keeps the same buttons.
        outState.putInt("FROM", this.source);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns at once when there is no activity. For source 1, a non-null user whose profile is
     * not yet edited goes to ProfileEditActivity with argument 2, and any other user, null
     * included, goes to HomeActivity. Source 2 always goes home, and both of those paths finish
     * the activity. Source 0 and other values do nothing.
     */
    @Override
    public void onProfileChecked(UserInfo user) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (this.source == 1) {
                if (user != null && !user.getEditedProfile()) {
                    ProfileEditActivity.Companion companion = ProfileEditActivity.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                    this.startActivity(companion.newIntent((Context)activity, 2));
                } else {
                    activity.startActivity(new Intent((Context)activity, HomeActivity.class));
                }

                activity.finish();
            } else if (this.source == 2) {
                activity.startActivity(new Intent((Context)activity, HomeActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.update_frag;
    }

    /**
     * Checks the map first and falls back to findViewById on the root. A found view is kept for
     * later calls; a null result is stored as null, so the next call searches again. Returns null
     * without searching while the fragment has no view.
     */
    @Override
    public View getCachedView(int viewId) {
        if (this.viewCache53 == null) {
            this.viewCache53 = new HashMap();
        }

        View view = (View)this.viewCache53.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache53.put(viewId, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache53 != null) {
            this.viewCache53.clear();
        }

    }

    /**
     * Clearing after super drops references into the destroyed hierarchy, so a recreated view is
     * searched afresh rather than served from old entries.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Inject
    public UpdateFragment() {
        super();
    }

    private final void openPlayStore() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        String packageName = activity.getPackageName();

        try {
            Uri marketUri = Uri.parse("market://details?id=" + packageName);
            this.startActivity(new Intent("android.intent.action.VIEW", marketUri));
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web page
            Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
            this.startActivity(new Intent("android.intent.action.VIEW", webUri));
        }

    }

    /**
     * Sends the no thanks tap to the presenter and throws NullPointerException if no presenter has
     * been set.
     */
    private final void openLogin() {
        TripContract.Presenter presenter = (TripContract.Presenter)this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onNoThanks();
    }

    /**
     * Sends the remind later tap to the presenter and throws NullPointerException if no presenter
     * has been set.
     */
    private final void dismissRemindLater() {
        TripContract.Presenter presenter = (TripContract.Presenter)this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onRemindLater();
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
