/*
 * Fills a ListCardFragment's injected fields. The constructor keeps three providers, and
 * injectMembers delegates to injectListCardFragment. That method passes the child-fragment
 * injector provider to the DaggerFragment helper, then sets the fragment's event bus and presenter
 * from get(). Each ListCardFragment built by the card pager therefore gets its own presenter value
 * from the provider at injection time.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ListCardContract.ListCardContractPresenter;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ListCardFragmentMembersInjector implements MembersInjector<ListCardFragment> {
    /**
     * The static block sets this to true, so the constructor's null checks never throw and null
     * providers are stored as given.
     */
    private static final boolean $assertionsDisabled;
    private final Provider<Bus> busProvider;
    private final Provider<ListCardContractPresenter> presenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> listCardFragmentInjector;

    @Override
    public void injectMembers(ListCardFragment instance) {
        injectListCardFragment(instance);
    }

    static {
        $assertionsDisabled = true;
    }

    public ListCardFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> listCardFragmentInjector, Provider<Bus> busProvider, Provider<ListCardContractPresenter> presenterProvider) {
        if (!$assertionsDisabled && listCardFragmentInjector == null) {
            throw new AssertionError();
        }
        this.listCardFragmentInjector = listCardFragmentInjector;
        if ($assertionsDisabled || busProvider != null) {
            this.busProvider = busProvider;
            if ($assertionsDisabled || presenterProvider != null) {
                this.presenterProvider = presenterProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<ListCardFragment> create(Provider<DispatchingAndroidInjector<Fragment>> listCardFragmentInjector, Provider<Bus> busProvider, Provider<ListCardContractPresenter> presenterProvider) {
        return new ListCardFragmentMembersInjector(listCardFragmentInjector, busProvider, presenterProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is read.
     */
    public void injectListCardFragment(ListCardFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.listCardFragmentInjector);
        instance.eventBus = this.busProvider.get();
        instance.presenter = this.presenterProvider.get();
    }
}
