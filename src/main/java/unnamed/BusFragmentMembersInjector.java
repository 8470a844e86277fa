/*
 * Fills the dependency fields of a RateFragment after the fragment has been constructed. A caller
 * gets an instance through create, then calls injectMembers or injectFragment on each fragment.
 * The three providers are stored once and queried on every injection, so each call receives
 * whatever instance its provider hands out.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class BusFragmentMembersInjector implements MembersInjector {
    /**
     * Set to true in the static block below, so every constructor check short-circuits. A null
     * provider is therefore stored as given and fails only later, when get() is called on it.
     */
    private static final boolean assertionsOff;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;
    private final Provider<Bus> busProvider;
    private final Provider<RateContract.RatePresenter> presenterProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a RateFragment.
        injectFragment((RateFragment) instance);
    }

    public BusFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<Bus>
            busProvider, Provider<RateContract.RatePresenter> presenterProvider) {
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

    public static MembersInjector<RateFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
            Provider<Bus> busProvider, Provider<RateContract.RatePresenter> presenterProvider) {
        return new BusFragmentMembersInjector(fragmentProvider, busProvider, presenterProvider);
    }

    public void injectFragment(RateFragment rateFragment) {
        if (rateFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Sets the child-fragment injector field from its provider, as for any dagger.android
        // support fragment. The bus and the presenter follow as plain field writes.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(rateFragment, fragmentProvider);
        rateFragment.eventBus = busProvider.get();
        rateFragment.presenter = presenterProvider.get();
    }
}
