/*
 * Dagger factory that builds a new BookingPresenterImpl on every get(), passing it a repository, a
 * scheduler and a BookingStateHolder taken from their providers, then running the members injector
 * on it. Whether presenters built here share one state holder depends on what bookingStateProvider
 * returns, since this class never caches.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StatefulPresenterFactory implements Factory<BookingPresenterImpl> {
    private final MembersInjector<BookingPresenterImpl> membersInjector;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<BookingStateHolder> bookingStateProvider;

    public StatefulPresenterFactory(MembersInjector<BookingPresenterImpl> membersInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BookingStateHolder> bookingStateProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert bookingStateProvider != null;
        this.bookingStateProvider = bookingStateProvider;
    }

    @Override
    public BookingPresenterImpl get() {
        // Constructor arguments are fetched in order repository, scheduler, state; member
        // injection follows construction.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BookingPresenterImpl(
                        repositoryProvider.get(),
                        schedulerProvider.get(),
                        bookingStateProvider.get()
                ));
    }

    public static Factory<BookingPresenterImpl> create(
            MembersInjector<BookingPresenterImpl> membersInjector,
            Provider<DataRepository> repositoryProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BookingStateHolder> bookingStateProvider) {
        return new StatefulPresenterFactory(membersInjector, repositoryProvider, schedulerProvider, bookingStateProvider);

    }


}
