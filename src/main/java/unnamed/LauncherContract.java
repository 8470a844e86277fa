/*
 * Contract between the launcher screen and its presenter: View lists the messages, loading states
 * and navigation targets the presenter can trigger, and Presenter adds start and a Context-taking
 * attachView to the MvpView base.
 */
package unnamed;

import android.content.Context;

public interface LauncherContract {
   public interface View extends ViewLifecycle {
      void showMessage(int res);

      void showMessage(String message);

      void showUser(UserInfo user);

      void showLoading();

      void showDialog(String msg);

      void hideLoading();

      void openVerify();

      void dismiss();

      void openLogin();

      void openRegister();

      void openMain();

      void openSplash();
   }

   public interface Presenter extends MvpView<View> {
      void start();

      void attachView(Context context);
   }
}
