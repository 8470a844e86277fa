/*
 * Injects a ReceiptActivity's fields once Dagger has the instance. The support and framework
 * fragment injectors go in through Dagger's activity helper. The analytics tracker, event bus,
 * receipt presenter and Booking are then fetched from their providers and assigned straight to the
 * activity's fields. The receipt fragment is wrapped lazily rather than built during injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class ReceiptActivityMembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    /**
     * Framework fragments, as opposed to the support-library fragments handled by the field above.
     */
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Bus> bus;
    private final Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider;
    private final Provider<Booking> receiptDetailProvider;
    private final Provider<ReceiptDetailFragment> receiptFragmentProvider;

    /**
     * Being true, it makes every assert in the constructor pass, so a null provider is only
     * noticed when injection calls get on it.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a ReceiptActivity.
        this.injectReceiptActivity((ReceiptActivity) instance);
    }

    public ReceiptActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<AnalyticsTracker> analyticsProvider, Provider<Bus> bus, Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider, Provider<Booking> receiptDetailProvider, Provider<ReceiptDetailFragment> receiptFragmentProvider) {
        assert ASSERTIONS_DISABLED || childFragmentInjector != null;
        this.childFragmentInjector = childFragmentInjector;
        assert ASSERTIONS_DISABLED || fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert ASSERTIONS_DISABLED || analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert ASSERTIONS_DISABLED || bus != null;
        this.bus = bus;
        assert ASSERTIONS_DISABLED || presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert ASSERTIONS_DISABLED || receiptDetailProvider != null;
        this.receiptDetailProvider = receiptDetailProvider;
        assert ASSERTIONS_DISABLED || receiptFragmentProvider != null;
        this.receiptFragmentProvider = receiptFragmentProvider;
    }

    public static MembersInjector<ReceiptActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<AnalyticsTracker> analyticsProvider, Provider<Bus> bus, Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider, Provider<Booking> receiptDetailProvider, Provider<ReceiptDetailFragment> receiptFragmentProvider) {
        return new ReceiptActivityMembersInjector(childFragmentInjector, fragmentInjector, analyticsProvider, bus, presenterProvider, receiptDetailProvider, receiptFragmentProvider);
    }

    public void injectReceiptActivity(ReceiptActivity instance) {
        if (instance == null) {
            // Injecting into null fails at once with a message, before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Both fragment injectors are set before the other fields, through Dagger's helper for
            // its activity base class.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.childFragmentInjector);
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.fragmentInjector);
            // The analytics tracker goes into the field named sessionManager, and below the
            // Booking goes into the field named mailer.
            instance.sessionManager = this.analyticsProvider.get();
            instance.eventBus = this.bus.get();
            instance.presenter = this.presenterProvider.get();
            instance.mailer = this.receiptDetailProvider.get();
            // DoubleCheck.lazy defers building the fragment until the activity first calls get,
            // and from then on returns that same instance.
            instance.fragmentProvider = DoubleCheck.lazy(this.receiptFragmentProvider);
        }
    }
}
