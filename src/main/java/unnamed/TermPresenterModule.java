/*
 * Binds TermPresenter to RepositoryPresenter, so injecting the interface yields a
 * RepositoryPresenter.
 */
package unnamed;

import dagger.Binds;

@dagger.Module
public abstract class TermPresenterModule {

    @Binds
    public abstract TermPresenter bindPresenter(RepositoryPresenter presenter);
}
