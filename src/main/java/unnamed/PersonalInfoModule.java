package unnamed;

import dagger.Binds;

/**
 * Lets code that asks for the contract presenter get ProfilePersonalPresenter.
 */
@dagger.Module
public abstract class PersonalInfoModule {
    // Binds presenter into Dagger's container
    @Binds
    public abstract PersonalInfoContract.Presenter bindPresenter(ProfilePersonalPresenter presenter);
}
