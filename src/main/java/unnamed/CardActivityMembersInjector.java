/*
 * Injects a CardActivity's fields from Dagger providers. The constructor, or the static create
 * that forwards to it, stores six providers. injectMembers hands off to injectCardActivity. That
 * method first passes the two fragment-injector providers to the DaggerAppCompatActivity helper,
 * then assigns the preference store, bus, presenter and card fragment. The first three of those
 * are resolved with get() at injection time, while the card fragment is wrapped lazily, so the
 * activity receives a handle rather than a fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.CardContract.CardContractPresenter;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class CardActivityMembersInjector implements MembersInjector<CardActivity> {
    /**
     * The static block sets this to true, so none of the null checks guarded by it in the
     * constructor throws; null providers are stored as given.
     */
    private static final boolean $assertionsDisabled;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private final Provider<Bus> bus;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private final Provider<CardFragment> cardFragmentProvider;
    private final Provider<AnalyticsTracker> preferenceStore;
    private final Provider<CardContractPresenter> presenterProvider;

    /**
     * Dagger's entry point for this activity; all the work happens in injectCardActivity.
     */
    @Override
    public void injectMembers(CardActivity instance) {
        injectCardActivity(instance);
    }

    static {
        $assertionsDisabled = true;
    }

    /**
     * The parameter order differs from the order the fields are declared in, and create passes its
     * arguments through in this same order, so callers must follow the signature. Each nested
     * check stores one provider, and the constructor returns only after the last one is stored.
     */
    public CardActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<AnalyticsTracker> preferenceStore, Provider<Bus> bus, Provider<CardContractPresenter> presenterProvider, Provider<CardFragment> cardFragmentProvider) {
        if (!$assertionsDisabled && supportFragmentInjector == null) {
            throw new AssertionError();
        }
        this.supportFragmentInjector = supportFragmentInjector;
        if ($assertionsDisabled || frameworkFragmentInjector != null) {
            this.frameworkFragmentInjector = frameworkFragmentInjector;
            if ($assertionsDisabled || preferenceStore != null) {
                this.preferenceStore = preferenceStore;
                if ($assertionsDisabled || bus != null) {
                    this.bus = bus;
                    if ($assertionsDisabled || presenterProvider != null) {
                        this.presenterProvider = presenterProvider;
                        if ($assertionsDisabled || cardFragmentProvider != null) {
                            this.cardFragmentProvider = cardFragmentProvider;
                            return;
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Static factory that forwards to the constructor with the arguments in the same order.
     */
    public static MembersInjector<CardActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<AnalyticsTracker> preferenceStore, Provider<Bus> bus, Provider<CardContractPresenter> presenterProvider, Provider<CardFragment> cardFragmentProvider) {
        return new CardActivityMembersInjector(supportFragmentInjector, frameworkFragmentInjector, preferenceStore, bus, presenterProvider, cardFragmentProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is read, so no field is set
     * on that path. The base-class fragment injectors are set before the activity's own fields.
     */
    public void injectCardActivity(CardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helper receives the providers themselves, not values obtained from get().
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector);
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector);
        // Each get() here runs once for every injection, so the activity holds whatever values the
        // providers return at that moment.
        instance.preferenceStore = this.preferenceStore.get();
        instance.bus = this.bus.get();
        instance.presenter = this.presenterProvider.get();
        // The card fragment goes through DoubleCheck.lazy rather than a direct get(), so its
        // lookup follows that helper's rules.
        instance.cardFragment = DoubleCheck.lazy(this.cardFragmentProvider);
    }
}
