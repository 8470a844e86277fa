/*
 * Fills a LauncherFragment's injected members from three providers: the child fragment injector
 * through DaggerFragment's own injector, then eventBus and presenter. Each call asks the providers
 * again, so whether fragments share a bus or presenter depends on how those providers are bound.
 * injectMembers casts its argument, so an object of another type fails with ClassCastException.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MembersInjectors;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class LauncherFragmentMembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<Bus> busProvider;
    private final Provider<LauncherContract.Presenter> presenterProvider;
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object object) {
        this.injectLauncherFragment(((LauncherFragment)object));
    }

    public LauncherFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<Bus> busProvider, Provider<LauncherContract.Presenter> presenterProvider) {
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

    public static MembersInjector<LauncherFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<Bus> busProvider, Provider<LauncherContract.Presenter> presenterProvider) {
        return new LauncherFragmentMembersInjector(fragmentInjectorProvider, busProvider, presenterProvider);
    }

    /**
     * A null fragment is rejected with a NullPointerException before any provider is called; the
     * steps run in the order shown, child injector first.
     */
    public void injectLauncherFragment(LauncherFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.fragmentInjectorProvider);
        instance.eventBus = this.busProvider.get();
        instance.presenter = this.presenterProvider.get();
    }
}
