package unnamed;

import android.content.Context;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PersonalInfoContract
{
    /**
     * The presenter side of the personal info screen. It can load the profile and send the view to
     * the editor (onDetach).
     */
    interface Presenter extends MvpView<View2>
    {
        void loadProfile();

        void onDetach(Context context);
    }

    /**
     * The view side, which shows the profile and can open the edit screen.
     */
    interface View2 extends ViewLifecycle
    {
        void showProfile(UserInfo userInfo, String url);

        void openEditProfile();
    }
}
