/*
 * Fills the injectable fields of MyBookDetailActivity from six providers supplied at construction.
 * injectMembers casts its argument and delegates to injectActivity. That method first sets the two
 * fragment dispatchers through the DaggerAppCompatActivity helper, then assigns the tracker, the
 * bus, the presenter and a lazy fragment handle. Every field except the lazy handle is resolved
 * from its provider once per injection call.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

public final class MyBookDetailActivityMembersInjector implements MembersInjector {

    // the null checks on the injected providers never run
    private static final boolean ASSERTIONS_DISABLED = true;

    private final Provider<Bus> bus;
    private final Provider<MyBookDetailContract.Presenter> presenterProvider;
    /**
     * Dispatcher for framework android.app.Fragment instances, kept separate from the
     * support-library Fragment dispatcher declared below.
     */
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
    private final Provider<AnalyticsTracker> analyticsManager;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private final Provider<BookDetailFragment> fragmentProvider;

    @Override
    public void injectMembers(Object myBookDetailActivity) {
        injectActivity((MyBookDetailActivity) myBookDetailActivity);
    }

    public MyBookDetailActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
            Provider<AnalyticsTracker> analyticsManager,
            Provider<Bus> bus,
            Provider<MyBookDetailContract.Presenter> presenterProvider,
            Provider<BookDetailFragment> fragmentProvider) {

        if (!ASSERTIONS_DISABLED && supportFragmentInjector == null) {
            throw new AssertionError();
        }
        this.supportFragmentInjector = supportFragmentInjector;
        if (!ASSERTIONS_DISABLED && fragmentInjector == null) {
            throw new AssertionError();
        }
        this.fragmentInjector = fragmentInjector;
        if (!ASSERTIONS_DISABLED && analyticsManager == null) {
            throw new AssertionError();
        }
        this.analyticsManager = analyticsManager;
        if (!ASSERTIONS_DISABLED && bus == null) {
            throw new AssertionError();
        }
        this.bus = bus;
        if (!ASSERTIONS_DISABLED && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!ASSERTIONS_DISABLED && fragmentProvider == null) {
            throw new AssertionError();
        }
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Static entry point that takes the same arguments, in the same order, as the constructor and
     * passes them straight through.
     */
    public static MembersInjector<MyBookDetailActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
            Provider<AnalyticsTracker> analyticsManager,
            Provider<Bus> bus,
            Provider<MyBookDetailContract.Presenter> presenterProvider,
            Provider<BookDetailFragment> fragmentProvider) {
        return new MyBookDetailActivityMembersInjector(
        supportFragmentInjector,
        fragmentInjector,
        analyticsManager,
        bus,
        presenterProvider,
        fragmentProvider);
    }

    public void injectActivity(MyBookDetailActivity instance) {
        // Null is rejected before anything is written, so no field is set on a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base activity's dispatchers are set before the subclass's own fields, following
            // Dagger's supertype-first member injection order.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector);
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.fragmentInjector);
            // The AnalyticsTracker provider fills the sessionManager field.
            instance.sessionManager = this.analyticsManager.get();
            instance.eventBus = this.bus.get();
            // The presenter is resolved immediately, so the scope of its binding decides whether
            // activities share one instance. The fragment, by contrast, is created on the first
            // get of the Lazy and reused after that.
            instance.presenter = this.presenterProvider.get();
            // The fragment provider is passed through DoubleCheck.lazy, not resolved here.
            instance.fragmentProvider = DoubleCheck.lazy(this.fragmentProvider);
        }
    }
}
