/*
 * Builds ReceiptListPresenterImpl for Dagger. Each get fetches the repository and scheduler
 * provider, passes them to the constructor, and then applies the members injector to the result.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReceiptListPresenterImplFactory implements Factory {
    private final MembersInjector<ReceiptListPresenterImpl> membersInjector;
    private final Provider<BookRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Being true, it makes every assert in the constructor pass, so null providers are accepted
     * until newInstance calls get on them.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public Object get() {
        // Builds a new presenter on every call; this class caches nothing.
        return this.newInstance();
    }

    public ReceiptListPresenterImplFactory(MembersInjector<ReceiptListPresenterImpl> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        assert ASSERTIONS_DISABLED || membersInjector != null;
        this.membersInjector = membersInjector;
        assert ASSERTIONS_DISABLED || repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert ASSERTIONS_DISABLED || schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public ReceiptListPresenterImpl newInstance() {
        // The constructor runs first and field injection after, so no injected field is set while
        // the constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new ReceiptListPresenterImpl(
                this.repositoryProvider.get(),
                this.schedulerProvider.get()));
    }

    public static Factory<ReceiptListPresenterImpl> create(MembersInjector<ReceiptListPresenterImpl> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new ReceiptListPresenterImplFactory(membersInjector, repositoryProvider, schedulerProvider);
    }
}
