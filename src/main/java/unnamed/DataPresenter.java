/*
 * Loads the app configuration for the country the repository reports and hands it to the attached
 * view as a referral result. sendReferral shows the loading indicator, starts the repository
 * request and registers the subscription with addDisposable. Both the success and the error
 * callback end in handleResponse. handleResponse hides the indicator and passes a non-null
 * response to the view. The view is fetched with getView each time and may be absent, so every
 * view call is guarded against null.
 */
package unnamed;

import javax.inject.Inject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class DataPresenter extends BasePresenter<ReferContract.ReferView>
        implements ReferContract.ReferPresenter {
    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public DataPresenter(DataRepository mRepository, SchedulerProvider mSchedulerProvider) {
        Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
    }

    @Override
    public void sendReferral(){
        ReferContract.ReferView view = getView();
        if(view != null){
            view.showLoading();
        }
        // Work runs on the io scheduler and results arrive on the ui scheduler. On failure the
        // loading indicator is hidden and the error is printed.
        final Disposable disposable = repository.getAppConfig(repository.getCountry())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Consumer<AppConfigResponse>() {
                    @Override
                    public void accept(AppConfigResponse referResponse) {
                        handleResponse(referResponse);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleResponse(null);
                        PrintingErrorHandler.INSTANCE.accept(throwable);
                    }
                });


        // Registering the subscription with the base presenter keeps a reference to the running
        // request; without this call the request would be untracked.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);

    }

    /**
     * Runs on the ui scheduler for both outcomes. A null response stands for failure, so the
     * indicator is hidden but showReferResult is not called.
     */
    final void handleResponse(AppConfigResponse response){
        ReferContract.ReferView view = getView();
        if(view != null){
            view.hideLoading();
        }
        if(response != null){
            view = getView();
            if(view != null){
                view.showReferResult(response);
            }
        }
    }

}
