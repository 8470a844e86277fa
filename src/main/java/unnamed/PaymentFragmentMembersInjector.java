/*
 * Fills the dependency fields of a PaymentFragment once it exists: the child-fragment injector,
 * the Otto bus and a PaymentContract presenter. Built through create, it keeps the three providers
 * and queries each one on every injectFragment call. Whether fragments share a presenter therefore
 * depends on how that provider is scoped.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class PaymentFragmentMembersInjector implements MembersInjector {
    /**
     * Assigned true in the static block, so each constructor check short-circuits and null
     * providers are stored as given.
     */
    private static final boolean assertionsOff;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;
    private final Provider<Bus> busProvider;
    private final Provider<PaymentContract.Presenter> presenterProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if handed anything but a PaymentFragment.
        injectFragment((PaymentFragment) instance);
    }

    public PaymentFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<Bus> busProvider,
            Provider<PaymentContract.Presenter> presenterProvider) {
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

    public static MembersInjector<PaymentFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
            Provider<Bus> busProvider, Provider<PaymentContract.Presenter> presenterProvider) {
        return new PaymentFragmentMembersInjector(fragmentProvider, busProvider, presenterProvider);
    }

    public void injectFragment(PaymentFragment paymentFragment) {
        if (paymentFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A null fragment has already thrown above, so the helper and the field writes below
        // always receive a live fragment. The bus and presenter fields are assigned directly.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(paymentFragment, this.fragmentProvider);
        paymentFragment.eventBus = this.busProvider.get();
        paymentFragment.presenter = this.presenterProvider.get();
    }
}
