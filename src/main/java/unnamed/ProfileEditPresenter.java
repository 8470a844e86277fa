/*
 * Drives the profile edit screen. On attach it fills the view once from the repository's cached
 * user and avatar URL. updateProfile sends the edited fields through the repository on the io
 * scheduler and handles the reply on the ui scheduler. Each view call re-reads getView and skips
 * when it is null, since the view can detach while a request runs. The request's disposable goes
 * to the base presenter's addDisposable, and the two flags the view asks for come straight from
 * repository settings.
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
public final class ProfileEditPresenter extends BasePresenter<ProfileEditContract.View2> implements
    ProfileEditContract.Presenter {
    
    @Inject
    public ProfileEditPresenter(
        final DataRepository repository,
        final SchedulerProvider mSchedulerProvider) {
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
        // isActive gates the initial fill. Clearing it afterwards means a later attach does not
        // repopulate the view unless the flag is set again.
        if(isActive()) {
            final ProfileEditContract.View2 view = getView();
            if(view != null) {
                view.populateProfile(repository.getVehicle(),repository.getAvatarUrl());
            }
            this.setActive(false);
        }
    }

    @Override
    public void updateProfile(final JSONObject queries) {
        Intrinsics.checkParameterIsNotNull((Object)queries, "queries");
        {
            final ProfileEditContract.View2 view = getView();
            if(view != null) {
                // onStart2 is called before the request starts, and each result path calls
                // onDestroy2 first to close that started state.
                view.onStart2();
            }
            final Disposable disposable = repository
                .editProfile(queries)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(final Object it) {
                        this.handleResponse((WrappedResponse) it);
                    }

                    public final void handleResponse(final WrappedResponse it) {
                        final ProfileEditContract.View2 view = getView();
                        if (view != null) {
                            view.onDestroy2();
                        }
                        // Only return code 200 counts as success. For example, 400 or 500 goes to
                        // showUpdateFailed without touching the repository.
                        if (it.getReturnCode() == 200) {
                            final UserInfo user = it.getResponse();
                            // A 200 reply without a user body throws NullPointerException through
                            // Kotlin's intrinsic, before the edited flag or the repository is
                            // changed.
                            if(user == null) {
                                Intrinsics.throwNpe();
                            }
                            user.setEditedProfile(true);
                            // The user is marked as edited before it is passed to the repository,
                            // so the repository receives it with that flag already set.
                            getRepository().removeVehicle(user);
                            final ProfileEditContract.View2 view2 = getView();
                            if (view2 != null) {
                                view2.onProfileUpdated();
                            }
                        }
                        else {
                            final ProfileEditContract.View2 view2 = getView();
                            if (view2 != null) {
                                view2.showUpdateFailed();
                            }
                        }
                    }
                }, (Consumer) new Consumer() {
                    @Override
                    public void accept(final Object e) {
                        this.handleError((Throwable) e);
                    }

                    // A failed request, such as a network error, ends the started state and
                    // reports failure the same way as a non-200 reply.
                    public final void handleError(final Throwable it) {
                        {
                            final ProfileEditContract.View2 view = getView();
                            if (view != null) {
                                view.onDestroy2();
                            }
                        }

                        final ProfileEditContract.View2 view = getView();
                        if (view != null) {
                            view.showUpdateFailed();
                        }
                    }
                });
            Intrinsics.checkExpressionValueIsNotNull((Object)disposable, "repository.updateProfile\u2026iled()\n                })");
            // The subscription is kept through addDisposable rather than discarded, so the base
            // presenter holds a handle that can cancel it.
            addDisposable(disposable);
        }
    }

    @Override
    public boolean isAvailable() {
        final ProfileEditContract.View2 view = getView();
        // With a view attached, availability comes from the view; otherwise the base presenter
        // decides.
        return (view == null) ? super.isAvailable() : view.isAvailable();
    }

    @Override
    public boolean isGenderRequired() {
        return repository.isPushEnabled();
    }

    @Override
    public boolean isEmailOptional() {
        return repository.isPhoneVerified();
    }

    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;
}
