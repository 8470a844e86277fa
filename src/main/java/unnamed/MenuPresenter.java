/*
 * Presenter for the menu view: on attach it reads the user and the avatar base URL from the
 * repository and passes both to showProfile.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class MenuPresenter extends BasePresenter<MenuContract.View2> implements MenuContract.Presenter {

    @Override
    public int getMenuItemCount() {
        // Returns the repository's getAppVersion value as the count.
        return this.repository.getAppVersion();
    }

    @Override
    public void attach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.attach(context);
        // The profile is loaded only while the active flag is set, and the flag is cleared right
        // after, so a second attach does not reload unless the flag is set again.
        if(this.isActive()) {
            this.loadProfile();
            this.setActive(false);
        }

    }

    public void loadProfile() {
        MenuContract.View2 view = (MenuContract.View2)this.getView();
        if(view != null) {
            UserInfo data = this.repository.getVehicle();
            String baseUrl = this.repository.getAvatarUrl();
            view.showProfile(data, baseUrl);
        }
    }

    @Inject
    public MenuPresenter(DataRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    private final DataRepository repository;

}
