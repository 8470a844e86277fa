/*
 * Produces SummaryPresenter instances. newInstance takes a BookingStateHolder from the provider,
 * constructs the presenter and runs the members injector on it. get delegates to newInstance, so
 * each call builds a new presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SummaryPresenterFactory implements Factory<SummaryPresenter> {
    /**
     * Fixed at true, so the constructor keeps null arguments as given.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<SummaryPresenter> injector;
    private final Provider<BookingStateHolder> tripViewModelProvider;

    static {
        assertionsOff = true;
    }

    public SummaryPresenterFactory(MembersInjector<SummaryPresenter> injector, Provider<BookingStateHolder>
            tripViewModelProvider) {
        if (!(assertionsOff || injector != null)) {
            throw new AssertionError();
        }
        this.injector = injector;
        if (!(assertionsOff || tripViewModelProvider != null)) {
            throw new AssertionError();
        }
        this.tripViewModelProvider = tripViewModelProvider;
    }

    @Override
    public SummaryPresenter get() {
        return newInstance();
    }

    public SummaryPresenter newInstance() {
        return MembersInjectors.injectMembers(injector, new SummaryPresenter(tripViewModelProvider.get()));
    }

    /**
     * Takes the holder's provider and stores it as tripViewModelProvider; no value is fetched
     * until newInstance runs.
     */
    public static Factory<SummaryPresenter> create(MembersInjector<SummaryPresenter> injector, Provider<BookingStateHolder> bookingStateHolder) {
        return new SummaryPresenterFactory(injector, bookingStateHolder);
    }
}
