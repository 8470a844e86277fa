/*
 * Pairs the referral presenter, which sends a referral request, with a view that shows loading and
 * receives the config response to share.
 */
package unnamed;

public interface ReferContract {

   public interface ReferPresenter extends MvpView<ReferContract.ReferView> {

      void sendReferral();
   }

   public interface ReferView extends ViewLifecycle {

      void showReferResult(AppConfigResponse referResponse);

      void showLoading();

      void hideLoading();
   }
}
