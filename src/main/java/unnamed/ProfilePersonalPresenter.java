/*
 * Feeds the personal-info view with profile data from BookRepository and forwards navigation to
 * it. attach shows the profile only while the presenter is active and then clears that flag, so
 * this automatic display happens once until the flag is set again. loadProfile repeats the same
 * read when called. Every call does nothing when no view is attached.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class ProfilePersonalPresenter extends BasePresenter<PersonalInfoContract.View2>
        implements PersonalInfoContract.Presenter {

    private final BookRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public ProfilePersonalPresenter(BookRepository repository,
                                    SchedulerProvider mSchedulerProvider) {
        super();
        this.repository = repository;
        this.schedulerProvider = mSchedulerProvider;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        if (isActive()) {
            PersonalInfoContract.View2 view = getView();
            if (view != null) {
                view.showProfile(repository.getVehicle(), repository.getAvatarUrl());
            }
            setActive(false);
        }
    }

    @Override
    public void onDetach(Context context) {
        PersonalInfoContract.View2 view = getView();
        if (view != null) {
            // Asks the attached view, if there is one, to open the edit-profile screen.
            view.openEditProfile();
        }
    }

    @Override
    public void loadProfile() {
        PersonalInfoContract.View2 view = getView();
        if (view != null) {
            view.showProfile(repository.getVehicle(), repository.getAvatarUrl());
        }
    }
}
