/*
 * Produces PaymentListPresenter instances for the injection graph. newInstance pulls a booking
 * state holder, a repository and a payment presenter from the three providers, constructs the list
 * presenter with them and runs the members injector on it. get delegates to newInstance, so each
 * call builds a new list presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaymentListPresenterFactory implements Factory<PaymentListPresenter> {
    /**
     * Fixed at true, so the constructor's checks never throw and null arguments surface only when
     * newInstance uses them.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<PaymentListPresenter> injector;
    private final Provider<BookingStateHolder> tripViewModelProvider;
    private final Provider<DataRepository> repositoryProvider;
    /**
     * Provides the PaymentContract presenter handed to each list presenter. updateApplyButton
     * reaches only a view attached to that instance, so the Apply button follows taps only when
     * this provider returns the presenter the payment view uses.
     */
    private final Provider<PaymentContract.Presenter> presenterProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public PaymentListPresenter get() {
        return newInstance();
    }

    public PaymentListPresenterFactory(MembersInjector<PaymentListPresenter> injector,
                                       Provider<BookingStateHolder> tripViewModelProvider,
                                       Provider<DataRepository> repositoryProvider,
                                       Provider<PaymentContract.Presenter> presenterProvider) {
        if (!(PaymentListPresenterFactory.assertionsOff || injector != null)) {
            throw new AssertionError();
        }
        this.injector = injector;

        if (!(PaymentListPresenterFactory.assertionsOff || tripViewModelProvider != null)) {
            throw new AssertionError();
        }
        this.tripViewModelProvider = tripViewModelProvider;

        if (!(PaymentListPresenterFactory.assertionsOff || repositoryProvider != null)) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;

        if (!(PaymentListPresenterFactory.assertionsOff || presenterProvider != null)) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static Factory<PaymentListPresenter> create(MembersInjector<PaymentListPresenter> injector,
                                                       Provider<BookingStateHolder> tripViewModelProvider,
                                                       Provider<DataRepository> repositoryProvider,
                                                       Provider<PaymentContract.Presenter> presenterProvider) {
        return new PaymentListPresenterFactory(injector, tripViewModelProvider, repositoryProvider, presenterProvider);
    }

    public PaymentListPresenter newInstance() {
        // Provider values are fetched in constructor order. A null from any of them fails the list
        // presenter's own parameter checks before injection.
        return MembersInjectors.injectMembers(this.injector, new PaymentListPresenter(tripViewModelProvider.get(),
                repositoryProvider.get(),
                presenterProvider.get()));
    }
}
