/*
 * Dagger members injector that fills an OptionFragment's injected fields from three providers: the
 * child fragment injector, the event bus and the confirm presenter. The providers are stored at
 * construction, and each injectMembers call asks them for values at that moment. Whether fragments
 * share a bus or presenter therefore depends on how those providers are scoped.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class OptionFragmentInjector implements MembersInjector {
    private static final boolean $assertionsOff;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<Bus> busProvider;
    private final Provider<ConfirmContract.ConfirmPresenter> presenterProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectFields((OptionFragment) instance);
    }

    public OptionFragmentInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                  Provider<Bus> busProvider,
                                  Provider<ConfirmContract.ConfirmPresenter> presenterPorovider) {
        super();

        if (!$assertionsOff && fragmentInjectorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        if (!$assertionsOff && busProvider == null) {
            throw new AssertionError();
        }
        this.busProvider = busProvider;
        if (!$assertionsOff && presenterPorovider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterPorovider;
    }

    public static MembersInjector<OptionFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                                                         Provider<Bus> busProvider,
                                                         Provider<ConfirmContract.ConfirmPresenter> presenterProvider) {
        return new OptionFragmentInjector(fragmentInjector, busProvider, presenterProvider);
    }

    /**
     * A null instance is rejected with a NullPointerException before any provider is touched. The
     * presenter must be set here, before the fragment's onViewCreated, which throws if it is
     * missing.
     */
    public void injectFields(OptionFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
        instance.eventBus = busProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
