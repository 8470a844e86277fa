package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates ListCardPresenter objects for Dagger. Each get() forwards to create(), which reads the
 * repository and scheduler providers, passes their values to the constructor, runs the members
 * injector on the new presenter, and returns it. Every call therefore builds a separate presenter.
 */
public final class ListCardPresenterFactory implements Factory<ListCardPresenter> {
    /**
     * The static block sets this to true, so none of the constructor's null checks throws and null
     * providers are stored as given.
     */
    private static final boolean $assertionsDisabled;
    private final MembersInjector<ListCardPresenter> presenterInjector;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    @Override
    public ListCardPresenter get() {
        return create();
    }

    static {
        $assertionsDisabled = true;
    }

    public ListCardPresenterFactory(MembersInjector<ListCardPresenter> presenterInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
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

    public ListCardPresenter create() {
        // Provider values are read in constructor order, repository first and scheduler second,
        // and the injected presenter is returned.
        return MembersInjectors.injectMembers(this.presenterInjector, new ListCardPresenter(this.repositoryProvider.get(), this.schedulerProvider.get()));
    }

    public static Factory<ListCardPresenter> create(MembersInjector<ListCardPresenter> presenterInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new ListCardPresenterFactory(presenterInjector, repositoryProvider, schedulerProvider);
    }
}
