/*
 * Builds LauncherPresenter instances for Dagger: createPresenter takes a repository and a
 * scheduler provider from their providers, passes them to the constructor, then runs the members
 * injector on the new presenter. Every get() goes through createPresenter, so each call yields a
 * new presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LauncherPresenterFactory implements Factory {
    private final MembersInjector<LauncherPresenter> membersInjector;
    private final Provider<BookRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private static final boolean assertionsDisabled;

    @Override
    public Object get() {
        return this.createPresenter();
    }

    public LauncherPresenterFactory(MembersInjector<LauncherPresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        super();
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsDisabled && schedulerProvider == null) {
            throw new AssertionError();
        }
        this.schedulerProvider = schedulerProvider;
    }

    public LauncherPresenter createPresenter() {
        // The repository is fetched before the scheduler provider; a null from either is rejected
        // by the presenter's constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new LauncherPresenter(this.repositoryProvider.get(), this.schedulerProvider.get()));
    }

    static {
        // Always true, so the constructor's three null assertions are skipped.
        assertionsDisabled = true;
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<LauncherPresenter> create(MembersInjector<LauncherPresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new LauncherPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
    }
}
