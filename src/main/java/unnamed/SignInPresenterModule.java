/*
 * Binds SignInContract.Presenter to CountryPresenter, so injecting the interface yields a
 * CountryPresenter.
 */
package unnamed;

import dagger.Binds;

@dagger.Module
public abstract class SignInPresenterModule {

    @Binds
    public abstract SignInContract.Presenter bindPresenter(CountryPresenter presenter);
}
