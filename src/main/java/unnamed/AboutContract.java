package unnamed;

/**
 * The contract between the about screen and its presenter.
 */
public interface AboutContract {

    interface Presenter extends MvpView<AboutContract.View> {

        /**
         * Shows the fleet's about setting as stored with its fleet info.
         */
        void loadAboutSetting();
    }

    /**
     * AboutFragment implements this. AboutPresenter calls showAbout only while its getView() is
     * non-null.
     */
    interface View extends ViewLifecycle {

        /**
         * The fleet's page when it has one (not the default content), else the app's own about
         * text; aboutSettings is null before the fleet info is stored.
         */
        void showAbout(AppConfig.AboutSettings aboutSettings);
    }
}
