/*
 * Creates RateDetailPresenter objects for Dagger from a members injector, a DataRepository
 * provider and a SchedulerProvider provider. Each get() forwards to create(). That method reads
 * both providers, builds a new presenter from their values, runs the members injector on it, and
 * returns the same instance. Every call therefore builds a separate presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaymentPresenterFactory implements Factory<RateDetailPresenter> {
    /**
     * The static block sets this to true, so none of the constructor's null checks throws and null
     * providers are stored as given.
     */
    private static final boolean $assertionsDisabled;
    private final MembersInjector<RateDetailPresenter> paymentPresenterInjector;
    private final Provider<DataRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    @Override
    public RateDetailPresenter get() {
        return create();
    }

    static {
        $assertionsDisabled = true;
    }

    public PaymentPresenterFactory(MembersInjector<RateDetailPresenter> paymentPresenterInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        if (!$assertionsDisabled && paymentPresenterInjector == null) {
            throw new AssertionError();
        }
        this.paymentPresenterInjector = paymentPresenterInjector;
        if (!$assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if ($assertionsDisabled || schedulerProvider != null) {
            this.schedulerProvider = schedulerProvider;
            return;
        }
        throw new AssertionError();
    }

    public RateDetailPresenter create() {
        // Provider values are read in constructor order, repository first and scheduler second.
        return MembersInjectors.injectMembers(this.paymentPresenterInjector, new RateDetailPresenter(this.repositoryProvider.get(), this.schedulerProvider.get()));
    }

    public static Factory<RateDetailPresenter> create(MembersInjector<RateDetailPresenter> paymentPresenterInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new PaymentPresenterFactory(paymentPresenterInjector, repositoryProvider, schedulerProvider);
    }
}
