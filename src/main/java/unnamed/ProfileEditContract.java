package unnamed;

import org.json.JSONObject;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ProfileEditContract
{
    /**
     * The presenter side of the profile edit screen. It sends updates and reports whether the
     * fleet requires a gender and makes the e-mail optional.
     */
    interface Presenter extends MvpView<View2>
    {
        void updateProfile(JSONObject params);

        boolean isGenderRequired();

        boolean isEmailOptional();
    }

    /**
     * The view side, which fills in the form and reports whether an update worked.
     */
    interface View2 extends ViewLifecycle
    {
        void populateProfile(UserInfo userDetail, String url);

        void onProfileUpdated();

        void showUpdateFailed();

        boolean isAvailable();
    }
}
