/*
 * Creates CardPresenter objects for Dagger. Each get() forwards to create(), which reads the
 * repository and scheduler providers, passes their values to the constructor, runs the members
 * injector on the new presenter, and returns it. Every call therefore builds a separate presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardPresenterFactory implements Factory<CardPresenter> {
    /**
     * The static block sets this to true, so none of the constructor's null checks throws and null
     * providers are stored as given.
     */
    private static final boolean $assertionsDisabled;
    private final MembersInjector<CardPresenter> presenterInjector;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    @Override
    public CardPresenter get() {
        return create();
    }

    static {
        $assertionsDisabled = true;
    }

    public CardPresenterFactory(MembersInjector<CardPresenter> presenterInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        if (!$assertionsDisabled && presenterInjector == null) {
            throw new AssertionError();
        }
        this.presenterInjector = presenterInjector;
        if (!$assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if ($assertionsDisabled || schedulerProvider != null) {
            this.schedulerProvider = schedulerProvider;
            return;
        }
        throw new AssertionError();
    }

    public CardPresenter create() {
        // Provider values are read in constructor order, repository first and scheduler second,
        // and the injected presenter is returned.
        return MembersInjectors.injectMembers(this.presenterInjector, new CardPresenter(this.repositoryProvider.get(), this.schedulerProvider.get()));
    }

    public static Factory<CardPresenter> create(MembersInjector<CardPresenter> presenterInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new CardPresenterFactory(presenterInjector, repositoryProvider, schedulerProvider);
    }
}
