/*
 * Binds ReferContract.ReferPresenter to DataPresenter, so injecting the interface yields a
 * DataPresenter.
 */
package unnamed;

import dagger.Binds;

@dagger.Module
public abstract class PresenterBindingModule {

    @Binds
    public abstract ReferContract.ReferPresenter bindPresenter(DataPresenter presenter);
}
