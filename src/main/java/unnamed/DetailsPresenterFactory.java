/*
 * Produces DetailsPresenter instances for the injection graph. newInstance asks each of the three
 * providers for a value, passes them to the constructor, then runs the members injector on the new
 * presenter. get delegates there, so every call builds a separate presenter with fresh provider
 * values.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DetailsPresenterFactory implements Factory<DetailsPresenter> {
    /**
     * Set to true below, so a null provider or injector passes the constructor untouched and fails
     * only when newInstance calls it.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<DetailsPresenter> injector;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<BookingStateHolder> tripViewModelProvider;

    static {
        assertionsOff = true;
    }

    public DetailsPresenterFactory(MembersInjector<DetailsPresenter> injector, Provider<DataRepository>
            repositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BookingStateHolder> tripViewModelProvider) {
        if (!(assertionsOff || injector != null)) {
            throw new AssertionError();
        }
        this.injector = injector;
        if (!(assertionsOff || repositoryProvider != null)) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!(assertionsOff || schedulerProvider != null)) {
            throw new AssertionError();
        }
        this.schedulerProvider = schedulerProvider;
        if (!(assertionsOff || tripViewModelProvider != null)) {
            throw new AssertionError();
        }
        this.tripViewModelProvider = tripViewModelProvider;
    }

    @Override
    public DetailsPresenter get() {
        return newInstance();
    }

    public static Factory<DetailsPresenter> create(MembersInjector<DetailsPresenter> injector, Provider<DataRepository>
            repositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BookingStateHolder> tripViewModelProvider) {
        return new DetailsPresenterFactory(injector, repositoryProvider, schedulerProvider, tripViewModelProvider);
    }

    public DetailsPresenter newInstance() {
        // Arguments are fetched in constructor order. A null from any provider is rejected by
        // DetailsPresenter's own parameter checks, before the members injector runs.
        return MembersInjectors.injectMembers(injector, new DetailsPresenter(repositoryProvider.get(), schedulerProvider.get(),
                tripViewModelProvider.get())
        );
    }
}
