/*
 * Drives the launcher screen. Each resume checks location permission, and once it is granted asks
 * PermissionHelper to ensure location settings with a callback that schedules presenter.start()
 * 500 ms later. scheduleAutoCheck keeps at most one pending timer in pendingDisposable, and
 * onPause cancels it. The presenter then calls back the view methods, which mostly start another
 * activity and finish the host, or show a dialog or toast. The connection error dialog's retry
 * schedules the check again, and getCachedView memoizes view lookups until onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.mivitra.barg.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import kotlin.Unit;

public final class LauncherFragment extends BaseMvpFragment<LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Timer subscription for the next presenter.start(); null until the first schedule, replaced
     * by each scheduleAutoCheck and disposed on pause.
     */
    private Disposable pendingDisposable;
    /**
     * Raw map from view id to the View found for it, created on the first getCachedView call.
     */
    private HashMap viewCache;

    @Inject
    public LauncherFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity() is null when the fragment is detached; then neither the check nor the
        // request is made.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The location settings check is made only when ACCESS_FINE_LOCATION is already granted
            // (0 is PERMISSION_GRANTED); without it the permission is asked for first.
            if (ContextCompat.checkSelfPermission((Context) activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                // Completion callback for ensureLocationSettings; when PermissionHelper invokes
                // it, the launcher check is scheduled after 500 ms.
                final class AutoCheckCallback extends Lambda implements Function0 {
                    AutoCheckCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        scheduleAutoCheck(500L);
                        return Unit.INSTANCE;
                    }
                }
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                PermissionHelper.INSTANCE.ensureLocationSettings(activity, 1108, new AutoCheckCallback());
            } else {
                // Asked here; once granted, the next resume goes on above.
                PermissionHelper.INSTANCE.requestPermission(activity, 1108, "android.permission.ACCESS_FINE_LOCATION", true);
            }
        }
    }

    /**
     * Cancels any earlier pending timer, then starts a new one: for timeout 500, start() runs once
     * 500 ms later, and two calls inside that window yield a single start. Observable.timer
     * without a scheduler emits on RxJava's computation scheduler, so start() runs off the main
     * thread; timer errors go to ErrorLogger, which only prints them.
     */
    public final void scheduleAutoCheck(long timeout) {
        if (this.pendingDisposable != null) {
            Disposable pendingDisposable;
            Disposable disposable = this.pendingDisposable;
            if (disposable == null) {
                Intrinsics.throwNpe();
            }
            if (!disposable.isDisposed()) {
                pendingDisposable = this.pendingDisposable;
                if (pendingDisposable == null) {
                    Intrinsics.throwNpe();
                }
                pendingDisposable.dispose();
            }
        }
        // Starts the launcher checks once the delay has passed
        this.pendingDisposable = Observable.timer(timeout, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                LauncherContract.Presenter presenter = (LauncherContract.Presenter) LauncherFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                presenter.start();
            }
        }, ErrorLogger.instance);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here keeps start() from running while paused; the next onResume runs the
        // location check again, and its callback reschedules it.
        if (this.pendingDisposable != null) {
            Disposable pendingDisposable;
            Disposable disposable = this.pendingDisposable;
            if (disposable == null) {
                Intrinsics.throwNpe();
            }
            if (!disposable.isDisposed()) {
                pendingDisposable = this.pendingDisposable;
                if (pendingDisposable == null) {
                    Intrinsics.throwNpe();
                }
                pendingDisposable.dispose();
            }
        }
    }

    /**
     * Despite its name, hands the activity to presenter.attachView, which runs the login step; the
     * presenter calls this when the fleet details come back active.
     */
    @Override
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LauncherContract.Presenter presenter = (LauncherContract.Presenter) this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            presenter.attachView((Context) activity);
        }
    }

    /**
     * Shows the connection error dialog of openLogin; the presenter calls this when the fleet
     * details request fails.
     */
    @Override
    public void hideLoading() {
        openLogin();
    }

    /**
     * Opens SignInActivity and finishes the host; reached when no vehicle is stored or a login
     * reply falls to the default case with a country set.
     */
    @Override
    public void dismiss() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent((Context) activity, SignInActivity.class));
            activity.finish();
        }
    }

    /**
     * Opens FleetActivity and finishes the host; the presenter calls this when no country is
     * stored.
     */
    @Override
    public void openSplash() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent((Context) activity, FleetActivity.class));
            activity.finish();
        }
    }

    /**
     * Opens ProfileEditActivity with argument 2; unlike most methods here it throws when the
     * fragment has no context.
     */
    @Override
    public void showUser(UserInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        ProfileEditActivity.Companion companion = ProfileEditActivity.Companion;
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        startActivity(companion.newIntent(context, 2));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Opens PaymentCompletedActivity carrying the book id in the "BookId" extra, then finishes the
     * host when one is attached.
     */
    @Override
    public void showDialog(String bookId) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        startActivity(new Intent(getContext(), PaymentCompletedActivity.class).putExtra("BookId", bookId));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shows a connection error dialog: Cancel finishes the activity, and Try again schedules the
     * launcher check 500 ms later.
     */
    @Override
    public void openLogin() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            final class CancelCallback extends Lambda implements Function0 {
                CancelCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    activity.finish();
                    return Unit.INSTANCE;
                }
            }
            final class RetryCallback extends Lambda implements Function0 {
                RetryCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    scheduleAutoCheck(500L);
                    return Unit.INSTANCE;
                }
            }
            UiUtils.showConfirmDialogWithListeners(activity, R.string.error_connection, R.string.cancel, R.string.try_again, new CancelCallback(), new RetryCallback());
        }
    }

    /**
     * Shows a server maintenance message whose single button finishes the activity; reached on
     * login return code 6.
     */
    @Override
    public void openRegister() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            final class CloseCallback extends Lambda implements Function0 {
                CloseCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    activity.finish();
                    return Unit.INSTANCE;
                }
            }
            UiUtils.showInformDialog(activity, R.string.error_server_maintenance, new CloseCallback());
        }
    }

    /**
     * Opens UpdateActivity with msgId and finishes the host; the presenter passes 2 after a failed
     * revision check and 0 on return code 7.
     */
    @Override
    public void showMessage(int msgId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UpdateActivity.Companion companion = UpdateActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            startActivity(companion.createIntent((Context) activity, msgId));
            activity.finish();
        }
    }

    /**
     * Shows the server's message as a toast and stays on this screen; used for login return code
     * 10.
     */
    @Override
    public void showMessage(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, msg, false);
        }
    }

    /**
     * Only shows the fleet inactive toast; no navigation or new check follows, so the launcher
     * stays as it is.
     */
    @Override
    public void openMain() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, R.string.error_fleet_inactive, false);
        }
    }

    /**
     * Opens HomeActivity and finishes the host; reached when the login succeeds and no booking
     * profile is stored.
     */
    @Override
    public void openVerify() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent((Context) activity, HomeActivity.class));
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.launcher_frag;
    }

    /**
     * Checks viewCache first, then the current view hierarchy, storing what findViewById returns.
     * A View found once comes back later without a new lookup; a stored null still counts as a
     * miss, and with no view at all null is returned uncached.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View view = this.getView();
            if (view != null) {
                cached = view.findViewById(id);
                this.viewCache.put(id, cached);
            } else {
                cached = null;
            }
        }
        return cached;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Clearing the cache here keeps views of the destroyed hierarchy from being returned after the
     * view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
