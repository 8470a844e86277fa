/*
 * Handles the two skip choices of the update screen by reading a user from the repository and
 * passing it to the attached view's onProfileChecked. onNoThanks clears the session first, so the
 * user it passes is whatever the repository returns after clearing. onRemindLater reads the user
 * without clearing anything. Both skip the callback when no view is attached.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePresenter extends BasePresenter<TripContract.View> implements TripContract.Presenter {
    private BookRepository repository;
    private SchedulerProvider schedulerProvider;

    @Override
    public void onNoThanks() {
        // Clearing must come before getVehicle so the view's navigation decision reflects the
        // cleared state.
        this.repository.clearSession();
        UserInfo user = this.repository.getVehicle();
        TripContract.View view = this.getView();
        if (view != null) {
            view.onProfileChecked(user);
        }

    }

    @Override
    public void onRemindLater() {
        UserInfo user = this.repository.getVehicle();
        TripContract.View view = this.getView();
        if (view != null) {
            view.onProfileChecked(user);
        }

    }

    @Inject
    public UpdatePresenter(BookRepository mRepository, SchedulerProvider mSchedulerProvider) {
        super();
        // Null arguments fail these checks before either field is assigned.
        Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
    }
}
