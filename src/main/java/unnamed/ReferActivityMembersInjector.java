/*
 * Injects a ReferActivity's fields once Dagger has the instance. The support and framework
 * fragment injectors go in through Dagger's activity helper. The analytics tracker, event bus and
 * referral presenter are then fetched and assigned. The ReferFragment is wrapped lazily, so it is
 * not built during injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class ReferActivityMembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Bus> bus;
    private final Provider<ReferContract.ReferPresenter> presenterProvider;
    private final Provider<ReferFragment> referProvider;

    /**
     * Being true, it makes every assert in the constructor pass, so a null provider is only
     * noticed when injection calls get on it.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a ReferActivity.
        this.injectReferActivity((ReferActivity) instance);
    }

    public ReferActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<AnalyticsTracker> analyticsProvider, Provider<Bus> bus, Provider<ReferContract.ReferPresenter> presenterProvider, Provider<ReferFragment> referProvider) {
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
        assert ASSERTIONS_DISABLED || referProvider != null;
        this.referProvider = referProvider;
    }

    public static MembersInjector<ReferActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<AnalyticsTracker> analyticsProvider, Provider<Bus> bus, Provider<ReferContract.ReferPresenter> presenterProvider, Provider<ReferFragment> referProvider) {
        return new ReferActivityMembersInjector(childFragmentInjector, fragmentInjector, analyticsProvider, bus, presenterProvider, referProvider);
    }

    public void injectReferActivity(ReferActivity instance) {
        if (instance == null) {
            // Injecting into null fails at once with a message, before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.childFragmentInjector);
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.fragmentInjector);
            // The analytics tracker goes into the field named sessionManager.
            instance.sessionManager = this.analyticsProvider.get();
            instance.eventBus = this.bus.get();
            instance.presenter = this.presenterProvider.get();
            // DoubleCheck.lazy defers building the fragment until the activity first calls get,
            // and then keeps returning that same instance.
            instance.fragmentProvider = DoubleCheck.lazy(this.referProvider);
        }
    }
}
