/*
 * Dagger factory for BookingHistoryPresenterImpl: each get() takes a repository and a scheduler
 * provider from its providers, constructs a new presenter, then runs the members injector on it.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookingHistoryPresenterFactory implements Factory<BookingHistoryPresenterImpl> {
    private final MembersInjector<BookingHistoryPresenterImpl> membersInjector;
    private final Provider<DataRepository> repository;
    private final Provider<SchedulerProvider> schedulerProvider;

    public BookingHistoryPresenterFactory(MembersInjector<BookingHistoryPresenterImpl> membersInjector, Provider<DataRepository> repository, Provider<SchedulerProvider> schedulerProvider) {
        // These asserts check the arguments only when JVM assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repository != null;
        this.repository = repository;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public BookingHistoryPresenterImpl get() {
        // Construction comes first and member injection second, so member-injected fields are not
        // yet set inside the constructor.
        return (BookingHistoryPresenterImpl) ((BookingHistoryPresenterImpl) MembersInjectors.injectMembers(this.membersInjector, new BookingHistoryPresenterImpl((DataRepository) this.repository.get(), (SchedulerProvider) this.schedulerProvider.get())));
    }


    /**
     * Static creator taking the same arguments as the constructor.
     */
    public static Factory<BookingHistoryPresenterImpl> create(MembersInjector<BookingHistoryPresenterImpl> membersInjector, Provider<DataRepository> provider, Provider<SchedulerProvider> provider2) {
        return new BookingHistoryPresenterFactory(membersInjector, provider, provider2);
    }

}
