/*
 * Declares both halves of the sign-in screen. View2 lists what the presenter can ask the screen to
 * do: messages, errors, progress, dialogs, permission requests, navigation and submit-button
 * state. Presenter lists what the screen forwards: permission results, email entry, sign-in and
 * sign-up data and country actions, plus the callbacks onViewReady, onViewHidden and
 * onViewDestroyed. Presenter extends MvpView typed on View2, which pairs it with that view.
 */
package unnamed;

import android.content.Context;

public interface SignInContract {

    interface View2 extends ViewLifecycle {

        void showMessageId(int messageId);

        void navigateTo(CountryAdapter adapter);

        void showErrorText(String text);

        void showDialog(Country country);

        void showAlert(UserInfo userInfo);

        void requestPermissions2(String[] permissions);

        void showProgress();

        void hideProgress();

        void dismiss2();

        void openLogin();

        void showVerificationForm();

        void showForgotPassword();

        void hideKeyboard();

        void showPasswordError();

        void showEmailError();

        void showNameError();

        void enableSubmitButton();

        void disableSubmitButton();
    }

    interface Presenter extends MvpView<View2> {

        void onRequestPermissionsResult(Context context, int requestCode, String[] permissions,
                                        int[] grantResults);

        void onEmailEntered(String email);

        void signIn(String email, String password, String country, String verificationCode);

        void signUp(String email, String password, String firstName, String lastName,
                    String phoneNumber);

        void handleAction(Country country);

        boolean isFormValid();

        String[] getPermissions();

        String getEmail();

        void onViewReady();

        void onViewHidden();

        void onViewDestroyed();

        String getScreenName();
    }
}
