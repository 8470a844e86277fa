/*
 * Fills a CardFragment's injected fields. The constructor keeps three providers, and injectMembers
 * delegates to injectCardFragment. That method passes the child-fragment injector provider to the
 * DaggerFragment helper, then sets the fragment's event bus and presenter from get(). The
 * fragment's onViewCreated and showCardList throw when the presenter or bus is missing, so this
 * injection must finish before the view is created.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.CardContract.CardContractPresenter;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class CardFragmentMembersInjector implements MembersInjector<CardFragment> {
    /**
     * The static block sets this to true, so the constructor's null checks never throw and null
     * providers are stored as given.
     */
    private static final boolean $assertionsDisabled;
    private final Provider<Bus> busProvider;
    private final Provider<CardContractPresenter> presenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> cardFragmentInjector;

    @Override
    public void injectMembers(CardFragment instance) {
        injectCardFragment(instance);
    }

    static {
        $assertionsDisabled = true;
    }

    public CardFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> cardFragmentInjector, Provider<Bus> busProvider, Provider<CardContractPresenter> presenterProvider) {
        if (!$assertionsDisabled && cardFragmentInjector == null) {
            throw new AssertionError();
        }
        this.cardFragmentInjector = cardFragmentInjector;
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

    public static MembersInjector<CardFragment> create(Provider<DispatchingAndroidInjector<Fragment>> cardFragmentInjector, Provider<Bus> busProvider, Provider<CardContractPresenter> presenterProvider) {
        return new CardFragmentMembersInjector(cardFragmentInjector, busProvider, presenterProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is read.
     */
    public void injectCardFragment(CardFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.cardFragmentInjector);
        instance.eventBus = this.busProvider.get();
        // The presenter and bus are resolved once, at injection time, and then held by the
        // fragment.
        instance.presenter = this.presenterProvider.get();
    }
}
