package unnamed;

import dagger.Binds;

/**
 * Binds the about contract presenter to AboutPresenter.
 */
@dagger.Module
public abstract class AboutModule {
    /**
     * AboutActivitySubcomponentImpl builds AboutPresenter directly, one per activity instance,
     * shared with its fragment.
     */
    @Binds
    public abstract AboutContract.Presenter bindPresenter(AboutPresenter presenter);
}
