/*
 * Fills a PaymentListFragment's dependency fields after construction: the child-fragment injector,
 * the Otto bus and a PaymentListContract presenter. Created through create, it stores the three
 * providers and pulls a value from each on every injectFragment call, in the order injector, bus,
 * presenter.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class PaymentListFragmentMembersInjector implements MembersInjector {
    /**
     * True after the static block, so the constructor's checks never fire and a null provider is
     * kept until get() is called on it.
     */
    private static final boolean assertionsOff;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;
    private final Provider<Bus> busProvider;
    private final Provider<PaymentListContract.Presenter> presenterProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object other than a PaymentListFragment fails the cast with ClassCastException.
        injectFragment((PaymentListFragment) instance);
    }

    public PaymentListFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<Bus>
            busProvider, Provider<PaymentListContract.Presenter> presenterProvider) {
        if (!(assertionsOff || fragmentProvider != null)) {
            throw new AssertionError();
        }
        this.fragmentProvider = fragmentProvider;
        if (!(assertionsOff || busProvider != null)) {
            throw new AssertionError();
        }
        this.busProvider = busProvider;
        if (!(assertionsOff || presenterProvider != null)) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PaymentListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
            Provider<Bus> busProvider, Provider<PaymentListContract.Presenter> presenterProvider) {
        return new PaymentListFragmentMembersInjector(fragmentProvider, busProvider, presenterProvider);
    }

    public void injectFragment(PaymentListFragment paymentListFragment) {
        if (paymentListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerFragment_MembersInjector.injectChildFragmentInjector(paymentListFragment, fragmentProvider);
        paymentListFragment.eventBus = busProvider.get();
        // The presenter must be set here before onViewCreated runs, since that method throws when
        // its presenter field is null.
        paymentListFragment.presenter = presenterProvider.get();
    }
}
