/*
 * Builds ReceiptDetailPresenterImpl for Dagger. Each get fetches the repository and scheduler
 * provider, passes them to the constructor, and then applies the members injector to the new
 * object.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReceiptDetailPresenterImplFactory implements Factory {
    private final MembersInjector<ReceiptDetailPresenterImpl> membersInjector;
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

    public ReceiptDetailPresenterImplFactory(MembersInjector<ReceiptDetailPresenterImpl> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        assert ASSERTIONS_DISABLED || membersInjector != null;
        this.membersInjector = membersInjector;
        assert ASSERTIONS_DISABLED || repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert ASSERTIONS_DISABLED || schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public ReceiptDetailPresenterImpl newInstance() {
        // The constructor runs before field injection, so the injected fields are set only after
        // the constructor has returned.
        return MembersInjectors.injectMembers(this.membersInjector, new ReceiptDetailPresenterImpl(
                this.repositoryProvider.get(),
                this.schedulerProvider.get()));
    }

    /**
     * Static entry point; does the same as calling the constructor.
     */
    public static Factory<ReceiptDetailPresenterImpl> create(MembersInjector<ReceiptDetailPresenterImpl> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new ReceiptDetailPresenterImplFactory(membersInjector, repositoryProvider, schedulerProvider);
    }
}
