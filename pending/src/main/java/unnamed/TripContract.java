package unnamed;

/**
 * Contract between the update screen and its presenter.
 */
public interface TripContract {

    interface Presenter extends BasePresenter2<View> {

        void onNoThanks();

        void onRemindLater();

    }

    interface View extends BaseView {

        /**
         * Called with the stored user after either skip button, or with null if none is stored.
         */
        void onProfileChecked(UserInfo user);

    }
}
