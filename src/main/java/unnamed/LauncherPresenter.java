/*
 * Decides where the app goes at launch. start() routes on the stored country and the fleet details
 * request; on an active fleet the view's showLoading calls back attachView, which logs in with the
 * stored vehicle through repository.initialize. That callback routes either on the app revision in
 * onRevision or on the reply's return code in handleLoginResponse, where code 14 stores two values
 * and runs attachView again. Every view call is skipped while no view is attached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvalix.pegasus.data.source.QUpService;

import javax.inject.Inject;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherPresenter extends BasePresenter<LauncherContract.View> implements LauncherContract.Presenter {
    /**
     * Source of the stored country, vehicle, session and profile, and the object that issues the
     * fleet and login requests.
     */
    private final BookRepository repository;
    private final SchedulerProvider schedulerProvider;

    public final BookRepository getRepository() {
        return this.repository;
    }

    @Override
    public void start() {
        String countryCode = this.repository.getCountry();
        // TextUtils.isEmpty is true for null as well as "", so a missing country also leads to
        // openSplash.
        if (!TextUtils.isEmpty(((CharSequence) countryCode))) {
            // The request runs on the io scheduler and its results arrive on the ui scheduler, so
            // the view methods below are called there.
            Disposable disposable = this.repository.getFleetDetails(countryCode).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe(new Consumer<ApiResponse2>() {
                @Override
                public void accept(ApiResponse2 fleetInfo) {
                    // An inactive fleet ends in the view's fleet inactive toast; an active one
                    // moves on to the login step through showLoading.
                    if (!fleetInfo.isResponseActive()) {
                        LauncherContract.View view = LauncherPresenter.this.getView();
                        if (view != null) {
                            view.openMain();
                        }
                    } else {
                        LauncherContract.View view = LauncherPresenter.this.getView();
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // On a failed request the view shows the connection error dialog, whose retry
                    // schedules start() again.
                    LauncherContract.View view = LauncherPresenter.this.getView();
                    if (view != null) {
                        view.hideLoading();
                    }
                    ThrowableExtension.printStackTrace(throwable);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
            // The subscription is registered with the base presenter through addDisposable instead
            // of being dropped.
            this.addDisposable(disposable);
        } else {
            LauncherContract.View view = this.getView();
            if (view != null) {
                view.openSplash();
            }
        }
    }

    /**
     * Runs the login step with context; any Throwable, including a checked JSONException from put,
     * is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void attachView(final Context context) {
        try {
            Intrinsics.checkParameterIsNotNull(context, "context");
            UserInfo userInfo = this.repository.getVehicle();
            // With no stored vehicle there is nothing to log in with, so the view goes to sign-in.
            if (userInfo == null) {
                LauncherContract.View view = this.getView();
                if (view != null) {
                    view.dismiss();
                }
            } else {
                JSONObject jsonObject = userInfo.getUserLogin(context);
                // Adds verifyCode "1" to the login JSON built from the stored vehicle before it is
                // handed to initialize.
                jsonObject.put("verifyCode", "1");
                this.repository.initialize(jsonObject, new AppConfigResponse2.RegisterCallback() {
                    @Override
                    public void onRevision(String currentRev) {
                        Intrinsics.checkParameterIsNotNull(currentRev, "currentRev");
                        // Continues when isOlderThan(currentRev, "4.6.2700") is false or a session
                        // exists; otherwise, e.g. an older revision with no session, the view gets
                        // showMessage(2).
                        if (!CurrencyFormatter.INSTANCE.isOlderThan(currentRev, "4.6.2700") || LauncherPresenter.this.getRepository().hasSession()) {
                            context.startService(new Intent(context, QUpService.class));
                            UserInfo user = LauncherPresenter.this.getRepository().getVehicle();
                            // The vehicle is read again here; a null one or one with an edited
                            // profile goes on to the stored booking profile, any other opens
                            // profile editing via showUser.
                            if (user == null || user.getEditedProfile()) {
                                Booking profile;
                                profile = LauncherPresenter.this.getRepository().getProfile();
                                // No profile opens HomeActivity through openVerify; otherwise its
                                // book id goes to showDialog, and a null book id throws a
                                // NullPointerException.
                                if (profile == null) {
                                    LauncherContract.View view = LauncherPresenter.this.getView();
                                    if (view != null) {
                                        view.openVerify();
                                    }
                                } else {
                                    LauncherContract.View view = LauncherPresenter.this.getView();
                                    if (view != null) {
                                        String bookId = profile.getBookId();
                                        if (bookId == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        view.showDialog(bookId);
                                    }
                                }
                            } else {
                                LauncherContract.View view = LauncherPresenter.this.getView();
                                if (view != null) {
                                    view.showUser(user);
                                }
                            }
                        } else {
                            LauncherContract.View view = LauncherPresenter.this.getView();
                            if (view != null) {
                                view.showMessage(2);
                            }
                        }
                    }

                    @Override
                    public void onRegistered(AppConfigResponse2 loginResponse) {
                        Intrinsics.checkParameterIsNotNull(loginResponse, "response");
                        LauncherPresenter.this.handleLoginResponse(loginResponse);
                    }
                });
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the reply's return code to a view action: -1 and 0 show the connection error dialog, 6
     * the maintenance message, 7 opens the update screen with 0, 10 toasts the reply's message (a
     * null message throws), and 12 shows the fleet inactive toast.
     */
    public final void handleLoginResponse(AppConfigResponse2 response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        String msg = response.getMsg();
        switch (response.getReturnCode()) {
            case -1:
            case 0: {
                LauncherContract.View view = this.getView();
                if (view != null) {
                    view.openLogin();
                }
                break;
            }
            case 6: {
                LauncherContract.View view = this.getView();
                if (view != null) {
                    view.openRegister();
                }
                break;
            }
            case 7: {
                LauncherContract.View view = this.getView();
                if (view != null) {
                    view.showMessage(0);
                }
                break;
            }
            case 10: {
                LauncherContract.View view = this.getView();
                if (view != null) {
                    if (msg == null) {
                        Intrinsics.throwNpe();
                    }
                    view.showMessage(msg);
                }
                break;
            }
            case 12: {
                LauncherContract.View view = this.getView();
                if (view != null) {
                    view.openMain();
                }
                break;
            }
            // Code 14 needs info, dispatch and map to be non-null, else throwNpe fires; the pair
            // goes to setStringIfNotSet, then attachView runs the whole login again with
            // getContext().
            case 14: {
                UserInfo userInfo = response.getInfo();
                if (userInfo == null) {
                    Intrinsics.throwNpe();
                }
                BookRepository bookRepository = this.repository;
                String dispatch = userInfo.getDispatch();
                if (dispatch == null) {
                    Intrinsics.throwNpe();
                }
                String map = userInfo.getMap();
                if (map == null) {
                    Intrinsics.throwNpe();
                }
                bookRepository.setStringIfNotSet(dispatch, map);
                Context context = this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                this.attachView(context);
                break;
            }
            // Any other code, e.g. 3, first closes the repository and then reads the country:
            // empty leads to openSplash and an early return, otherwise to dismiss.
            default: {
                this.repository.close();
                if (TextUtils.isEmpty((CharSequence) this.repository.getCountry())) {
                    LauncherContract.View view = this.getView();
                    if (view != null) {
                        view.openSplash();
                    }
                    return;
                }
                LauncherContract.View view = this.getView();
                if (view != null) {
                    view.dismiss();
                }
                break;
            }
        }
    }

    /**
     * Both dependencies are required; a null one is rejected by checkParameterIsNotNull before any
     * field is set.
     */
    @Inject
    public LauncherPresenter(BookRepository repository, SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "mSchedulerProvider");
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the method
        // never returns, and "throw sneakyThrow(...)" at the caller only marks that branch as
        // ending.
        throw (T) thrown;
    }
}
