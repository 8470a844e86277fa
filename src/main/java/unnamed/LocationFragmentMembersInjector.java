/*
 * Fills a LocationTabsFragment's injected members from three providers: the child fragment
 * injector through DaggerFragment's own injector, then eventBus and presenter, the latter typed to
 * the LocationContract.Presenter interface that LocationModule binds to LocationPresenter. Each
 * call asks the providers again. injectMembers casts its argument, so an object of another type
 * fails with ClassCastException.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MembersInjectors;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class LocationFragmentMembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<Bus> busProvider;
    private final Provider<LocationContract.Presenter> presenterProvider;
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object object) {
        this.injectLocationFragment(((LocationTabsFragment) object));
    }

    public LocationFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<Bus> busProvider, Provider<LocationContract.Presenter> presenterProvider) {
        super();
        if (!assertionsDisabled && fragmentInjectorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        if (!assertionsDisabled && busProvider == null) {
            throw new AssertionError();
        }
        this.busProvider = busProvider;
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    static {
        // Always true, so every null assertion in the constructor is skipped.
        assertionsDisabled = true;
    }

    public static MembersInjector<LocationTabsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<Bus> busProvider, Provider<LocationContract.Presenter> presenterProvider) {
        return new LocationFragmentMembersInjector(fragmentInjectorProvider, busProvider, presenterProvider);
    }

    public void injectLocationFragment(LocationTabsFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is called;
        // the child injector is set before the two fields.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.fragmentInjectorProvider);
        instance.eventBus = this.busProvider.get();
        instance.presenter = this.presenterProvider.get();
    }
}
