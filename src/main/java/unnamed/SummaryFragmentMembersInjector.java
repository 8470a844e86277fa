/*
 * Fills a ConfirmFragment's dependency fields after construction with the child-fragment injector,
 * the Otto bus and a SummaryContract presenter. Created through create, it keeps the three
 * providers and asks each for a value every time injectFragment runs. Whether instances are shared
 * therefore depends on the providers' scoping.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class SummaryFragmentMembersInjector implements MembersInjector {
    /**
     * Set true in the static block, so null providers pass the constructor and fail only when
     * get() is called on them.
     */
    private static final boolean assertionsOff;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;
    private final Provider<Bus> busProvider;
    private final Provider<SummaryContract.Presenter> presenterProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // Accepts only ConfirmFragment; any other object fails the cast.
        injectFragment((ConfirmFragment) instance);
    }

    public SummaryFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<Bus>
            busProvider, Provider<SummaryContract.Presenter> presenterProvider) {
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

    public static MembersInjector<ConfirmFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<Bus> busProvider, Provider<SummaryContract.Presenter> presenterProvider) {
        return new SummaryFragmentMembersInjector(fragmentProvider, busProvider, presenterProvider);
    }

    public void injectFragment(ConfirmFragment confirmFragment) {
        if (confirmFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A null fragment has thrown by now. The bus and presenter are then written straight into
        // the fragment's fields, which must stay reachable from this package.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(confirmFragment, fragmentProvider);
        confirmFragment.eventBus = busProvider.get();
        confirmFragment.presenter = presenterProvider.get();
    }
}
