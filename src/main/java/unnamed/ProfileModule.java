package unnamed;

import dagger.Binds;
import dagger.Module;

/**
 * This is a Dagger module that binds the presenter.
 */
@Module
public abstract class ProfileModule
{
    /**
     * Any request for ProfileContract.Presenter is served by ProfilePresenter.
     */
    @Binds
    public abstract ProfileContract.Presenter bindPresenter(ProfilePresenter presenter);
}
