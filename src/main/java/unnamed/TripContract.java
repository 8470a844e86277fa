/*
 * Contract linking a presenter that takes the two skip choices of the update screen with a view
 * that receives the resulting user.
 */
package unnamed;

public interface TripContract {

    interface Presenter extends MvpView<View> {

        void onNoThanks();

        void onRemindLater();

    }

    interface View extends ViewLifecycle {

        void onProfileChecked(UserInfo user);

    }
}
