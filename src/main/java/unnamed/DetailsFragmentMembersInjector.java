/*
 * Fills the dependency fields of a DetailsFragment after construction: the child-fragment
 * injector, the Otto bus and two presenters, one from DetailsContract and one from
 * VehicleDetailContract. Obtain an instance through create, then call injectMembers or
 * injectFragment for each fragment. The four providers are stored once, and each is asked for a
 * value on every injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class DetailsFragmentMembersInjector implements MembersInjector {
    /**
     * Fixed to true below, so the constructor's checks never throw and null providers are kept as
     * given.
     */
    private static final boolean assertionsOff;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;
    private final Provider<Bus> busProvider;
    private final Provider<DetailsContract.Presenter> presenterProvider;
    /**
     * Stored from the detailPresenterProvider argument and used only for presenter2.
     */
    private final Provider<VehicleDetailContract.DetailPresenter> cardDetailsProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casting fails with ClassCastException for anything other than a DetailsFragment.
        injectFragment((DetailsFragment) instance);
    }

    public DetailsFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<Bus>
            busProvider, Provider<DetailsContract.Presenter> presenterProvider, Provider<VehicleDetailContract.DetailPresenter> detailPresenterProvider) {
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
        if (!(assertionsOff || detailPresenterProvider != null)) {
            throw new AssertionError();
        }
        this.cardDetailsProvider = detailPresenterProvider;
    }

    public static MembersInjector<DetailsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<Bus> busProvider,
                                                          Provider<DetailsContract.Presenter> presenterProvider, Provider<VehicleDetailContract.DetailPresenter> detailPresenterProvider) {
        return new DetailsFragmentMembersInjector(fragmentProvider, busProvider, presenterProvider, detailPresenterProvider);
    }

    public void injectFragment(DetailsFragment detailsFragment) {
        if (detailsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The child-fragment injector goes in through the dagger.android helper. The remaining
        // three are direct field writes, so those fields must stay visible to this package.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(detailsFragment, fragmentProvider);
        detailsFragment.eventBus = busProvider.get();
        detailsFragment.presenter = presenterProvider.get();
        detailsFragment.presenter2 = cardDetailsProvider.get();
    }
}
