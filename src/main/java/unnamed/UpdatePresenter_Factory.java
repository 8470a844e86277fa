/*
 * Factory that returns a new UpdatePresenter on each get(), built from the current repository and
 * scheduler providers and then member-injected.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates UpdatePresenter with a fresh repository and scheduler from the providers on each call,
 * then applies the members injector through MembersInjectors.injectMembers.
 */
public final class UpdatePresenter_Factory implements Factory {
    private final MembersInjector<UpdatePresenter> membersInjector;
    private final Provider<BookRepository> repository;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Always true, so the constructor stores null collaborators without an AssertionError.
     */
    private static final boolean ASSERTIONS_DISABLED;

    static {
        ASSERTIONS_DISABLED = true;
    }

    /**
     * Stores the members injector and both providers in parameter order; the nested branches only
     * chain the assignments.
     */
    public UpdatePresenter_Factory(MembersInjector<UpdatePresenter> membersInjector, Provider<BookRepository> repository, Provider<SchedulerProvider> schedulerProvider) {
        super();
        if (!ASSERTIONS_DISABLED && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!ASSERTIONS_DISABLED && repository == null) {
                throw new AssertionError();
            } else {
                this.repository = repository;
                if (!ASSERTIONS_DISABLED && schedulerProvider == null) {
                    throw new AssertionError();
                } else {
                    this.schedulerProvider = schedulerProvider;
                }
            }
        }
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Both providers are read before the constructor runs, so its null checks see their values
     * first, and a null repository or scheduler fails there before the members injector is
     * applied. Nothing is cached, so two calls give two separate presenters.
     */
    public UpdatePresenter createPresenter() {
        UpdatePresenter presenter = new UpdatePresenter(this.repository.get(), this.schedulerProvider.get());
        return MembersInjectors.injectMembers(this.membersInjector, presenter);
    }

    /**
     * Each call returns a new factory around the given injector and providers.
     */
    public static Factory<UpdatePresenter> create(MembersInjector<UpdatePresenter> membersInjector, Provider<BookRepository> repository, Provider<SchedulerProvider> schedulerProvider) {
        return new UpdatePresenter_Factory(membersInjector, repository, schedulerProvider);
    }
}
