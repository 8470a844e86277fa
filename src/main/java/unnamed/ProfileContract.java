package unnamed;

import android.content.Context;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ProfileContract
{
    /**
     * The presenter side of the profile screen, which is attached to a View2.
     */
    interface Presenter extends MvpView<View2>
    {
        void loadProfile();

        void logout(Context context);
    }

    /**
     * The view side, which the presenter drives.
     */
    interface View2 extends ViewLifecycle
    {
        void showProfile(UserInfo userDetail, String url);

        void onLoggedOut();

        boolean isAvailable();
    }
}
