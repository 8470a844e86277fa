/*
 * Backs the profile screen. attach shows the repository's cached user and avatar URL once, and
 * loadProfile shows them on every call. logout sends an empty request; on success it tells the
 * view it is logged out and then hands the context to the repository. Each view call re-reads
 * getView and skips when it is null, and the logout subscription is registered through
 * addDisposable.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to user actions and prompts model to fetch for profile data.
 */
public final class ProfilePresenter extends BasePresenter<ProfileContract.View2> implements
    ProfileContract.Presenter {
    
    @Inject
    public ProfilePresenter(DataRepository repository,
                            SchedulerProvider mSchedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull((Object)repository, "repository");
        Intrinsics.checkParameterIsNotNull((Object)mSchedulerProvider, "mSchedulerProvider");
        this.repository = repository;
        this.schedulerProvider = mSchedulerProvider;
    }

    public final DataRepository getRepository() {
        return this.repository;
    }

    @Override
    public void attach(final Context context) {
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        super.attach(context);
        // The isActive flag limits the automatic display to the first attach after the flag was
        // set.
        if(isActive()) {
            final ProfileContract.View2 view = getView();
            if(view != null) {
                view.showProfile(repository.getVehicle(), repository.getAvatarUrl());
            }
            setActive(false);
        }
    }

    @Override
    public void loadProfile() {
        // Unlike attach, this ignores the isActive flag and leaves it unchanged, so it can be
        // called repeatedly to refresh the view.
        final ProfileContract.View2 view = getView();
        if(view != null) {
            view.showProfile(repository.getVehicle(), repository.getAvatarUrl());
        }
    }

    @Override
    public void logout(final Context context) {
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        final ProfileContract.View2 view = getView();
        if(view != null) {
            view.onStart2();
        }
        // The logout request carries no fields; the repository receives an empty JSON object.
        final JSONObject queries = new JSONObject();
        // The request subscribes on schedulerProvider.io() and its results are observed on
        // schedulerProvider.ui().
        final Disposable disposable = repository.logout(queries)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(new Consumer<Object>() {
                @Override
                public final void accept(final Object it) {
                    final ProfileContract.View2 view = ProfilePresenter.this.getView();
                    if(view != null) {
                        view.onDestroy2();
                    }
                    final ProfileContract.View2 mView = ProfilePresenter.this.getView();
                    if(mView != null) {
                        mView.onLoggedOut();
                    }
                    // attachContext runs only after the view has been told it logged out. It uses
                    // the context captured from the logout call.
                    ProfilePresenter.this.getRepository().attachContext(context);
                }
            }, (Consumer)new Consumer() {
                @Override
                public void accept(final Object e) {
                    this.handleError((Throwable) e);
                }

                // On failure the view gets onStop2 rather than onDestroy2, and onLoggedOut and
                // attachContext are skipped. The error is only printed.
                public final void handleError(final Throwable throwable) {
                    final ProfileContract.View2 view = ProfilePresenter.this.getView();
                    if(view != null) {
                        view.onStop2();
                    }
                    throwable.printStackTrace();
                }
            });
        Intrinsics.checkExpressionValueIsNotNull((Object)disposable, "repository.logout(querie\u2026Trace()\n                }");
        this.addDisposable(disposable);
    }

    @Override
    public boolean isAvailable() {
        // Delegates to the view when one is attached, otherwise to the base presenter.
        final ProfileContract.View2 view = getView();
        return (view == null) ? super.isAvailable() : view.isAvailable();
    }

    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;
}
