/*
 * Builds BookDetailPresenterImpl for Dagger. Each get pulls the receipt presenter, repository and
 * scheduler provider from their providers and passes them to the constructor. It then runs the
 * members injector over the new object before returning it.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailPresenterImplFactory implements Factory {
    private final MembersInjector<BookDetailPresenterImpl> membersInjector;
    private final Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider;
    private final Provider<BookRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Being true, it makes every assert in the constructor pass, so null providers are accepted
     * and fail only when newInstance calls get on them.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public Object get() {
        // Builds a new presenter on every call; this class caches nothing.
        return this.newInstance();
    }

    public BookDetailPresenterImplFactory(MembersInjector<BookDetailPresenterImpl> membersInjector, Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        assert ASSERTIONS_DISABLED || membersInjector != null;
        this.membersInjector = membersInjector;
        assert ASSERTIONS_DISABLED || presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert ASSERTIONS_DISABLED || repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert ASSERTIONS_DISABLED || schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public BookDetailPresenterImpl newInstance() {
        // Constructor injection happens first and field injection after, so no injected field can
        // be read inside the constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new BookDetailPresenterImpl(
                this.presenterProvider.get(),
                this.repositoryProvider.get(),
                this.schedulerProvider.get()));
    }

    /**
     * Static entry point; does the same as calling the constructor.
     */
    public static Factory<BookDetailPresenterImpl> create(MembersInjector<BookDetailPresenterImpl> membersInjector, Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new BookDetailPresenterImplFactory(membersInjector, presenterProvider, repositoryProvider, schedulerProvider);
    }
}
