package unnamed;

import javax.inject.Inject;

/**
 * Presenter of the about screen: the about setting comes from the local fleet info.
 */
public final class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    private final BookRepository repository;

    @Inject
    public AboutPresenter(BookRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadAboutSetting() {
        AboutContract.View view = getView();
        // With no view attached nothing is shown and the repository is not read.
        if (view != null) {
            view.showAbout(repository.getSortOrder());
        }
    }
}
