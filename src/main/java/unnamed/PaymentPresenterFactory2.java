/*
 * Produces PaymentPresenter instances. newInstance asks the repository and booking state providers
 * for values, constructs the presenter and runs the members injector on it before returning it.
 * get delegates to newInstance, so each call gives a separate presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaymentPresenterFactory2 implements Factory<PaymentPresenter> {
    /**
     * True from the static block onward, so the constructor stores null providers without
     * complaint.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<PaymentPresenter> injector;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<BookingStateHolder> tripViewModelProvider;

    static {
        assertionsOff = true;
    }

    public PaymentPresenterFactory2(MembersInjector<PaymentPresenter> injector, Provider<DataRepository>
            repositoryProvider, Provider<BookingStateHolder> tripViewModelProvider) {
        if (!(assertionsOff || injector != null)) {
            throw new AssertionError();
        }
        this.injector = injector;
        if (!(assertionsOff || repositoryProvider != null)) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!(assertionsOff || tripViewModelProvider != null)) {
            throw new AssertionError();
        }
        this.tripViewModelProvider = tripViewModelProvider;
    }

    @Override
    public PaymentPresenter get() {
        return newInstance();
    }

    public static Factory<PaymentPresenter> create(MembersInjector<PaymentPresenter> injector, Provider<DataRepository>
            repositoryProvider, Provider<BookingStateHolder> tripViewModelProvider) {
        return new PaymentPresenterFactory2(injector, repositoryProvider, tripViewModelProvider);
    }

    public PaymentPresenter newInstance() {
        // A null from either provider is caught by PaymentPresenter's own parameter checks, so the
        // members injector never sees a half-built presenter.
        return MembersInjectors.injectMembers(injector, new PaymentPresenter(repositoryProvider.get(),
                tripViewModelProvider.get())
        );
    }
}
