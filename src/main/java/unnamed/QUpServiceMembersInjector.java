/*
 * Dagger members injector for QUpService. On each injection it takes one value from each of its
 * two providers and assigns them to the service's repository and networkMonitor fields. create
 * builds the injector, and injectMembers delegates to injectQUpService.
 */
package unnamed;

import com.ralvalix.pegasus.data.source.QUpService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QUpServiceMembersInjector implements MembersInjector<QUpService> {
    private static final boolean $assertionsDisabled;
    private final Provider<DataRepository> handlerProvider;
    private final Provider<AnalyticsTracker> resolverProvider;

    static {
        // With this flag true, the constructor's null checks never throw, and both providers are
        // stored unchecked.
        $assertionsDisabled = true;
    }

    public QUpServiceMembersInjector(Provider<DataRepository> handlerProvider, Provider<AnalyticsTracker> resolverProvider) {
        if ($assertionsDisabled || handlerProvider != null) {
            this.handlerProvider = handlerProvider;
            if ($assertionsDisabled || resolverProvider != null) {
                this.resolverProvider = resolverProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public void injectMembers(QUpService instance) {
        injectQUpService(instance);
    }

    public static MembersInjector<QUpService> create(Provider<DataRepository> handlerProvider, Provider<AnalyticsTracker> resolverProvider) {
        return new QUpServiceMembersInjector(handlerProvider, resolverProvider);
    }

    public void injectQUpService(QUpService instance) {
        // A null service throws NullPointerException before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = handlerProvider.get();
        instance.networkMonitor = resolverProvider.get();
    }
}
