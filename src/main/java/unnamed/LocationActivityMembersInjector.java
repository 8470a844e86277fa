/*
 * Fills a LocationActivity's injected members from eight providers. The support and framework
 * fragment injectors go through DaggerAppCompatActivity's injector, then come the session manager,
 * event bus, presenter, a lazily built location fragment, and the search type and search case,
 * which LocationModule reads from the activity's intent. Each injection asks the providers again;
 * only the location fragment is deferred until first use. injectMembers casts its argument to
 * LocationActivity, so another type fails with ClassCastException.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class LocationActivityMembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> nativeFragmentInjectorProvider;
    /**
     * Supplies a ConnectionManager, which is stored in the activity's sessionManager field.
     */
    private final Provider<ConnectionManager> settingsProvider;
    private final Provider<Bus> busProvider;
    /**
     * Typed to the concrete LocationPresenter, not the LocationContract.Presenter interface that
     * LocationModule binds.
     */
    private final Provider<LocationPresenter> presenterProvider;
    /**
     * Not read at injection time; it is wrapped in DoubleCheck.lazy so the fragment is created on
     * first use.
     */
    private final Provider<LocationTabsFragment> locationFragmentProvider;
    /**
     * This and the next provider come from LocationModule, which reads the "searchType" and
     * "searchCase" extras of the activity's intent.
     */
    private final Provider<LocationActivity.SearchType> searchTypeProvider;
    private final Provider<RouteInfo> searchCaseProvider;
    private static final boolean assertionsDisabled;

    @Override
    public void injectMembers(Object object) {
        this.injectLocationActivity(((LocationActivity) object));
    }

    public LocationActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> nativeFragmentInjectorProvider, Provider<ConnectionManager> settingsProvider, Provider<Bus> busProvider, Provider<LocationPresenter> presenterProvider, Provider<LocationTabsFragment> locationFragmentProvider, Provider<LocationActivity.SearchType> searchTypeProvider, Provider<RouteInfo> searchCaseProvider) {
        super();
        if (!assertionsDisabled && fragmentInjectorProvider == null) {
            throw new AssertionError();
        }
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        if (!assertionsDisabled && nativeFragmentInjectorProvider == null) {
            throw new AssertionError();
        }
        this.nativeFragmentInjectorProvider = nativeFragmentInjectorProvider;
        if (!assertionsDisabled && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (!assertionsDisabled && busProvider == null) {
            throw new AssertionError();
        }
        this.busProvider = busProvider;
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!assertionsDisabled && locationFragmentProvider == null) {
            throw new AssertionError();
        }
        this.locationFragmentProvider = locationFragmentProvider;
        if (!assertionsDisabled && searchTypeProvider == null) {
            throw new AssertionError();
        }
        this.searchTypeProvider = searchTypeProvider;
        if (!assertionsDisabled && searchCaseProvider == null) {
            throw new AssertionError();
        }
        this.searchCaseProvider = searchCaseProvider;
    }

    static {
        // Always true, so all eight null assertions in the constructor are skipped.
        assertionsDisabled = true;
    }

    public static MembersInjector<LocationActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> nativeFragmentInjectorProvider, Provider<ConnectionManager> settingsProvider, Provider<Bus> busProvider, Provider<LocationPresenter> presenterProvider, Provider<LocationTabsFragment> locationFragmentProvider, Provider<LocationActivity.SearchType> searchTypeProvider, Provider<RouteInfo> searchCaseProvider) {
        return new LocationActivityMembersInjector(fragmentInjectorProvider, nativeFragmentInjectorProvider, settingsProvider, busProvider, presenterProvider, locationFragmentProvider, searchTypeProvider, searchCaseProvider);
    }

    public void injectLocationActivity(LocationActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fragment injectors are set first, support then framework, before the other fields.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjectorProvider);
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.nativeFragmentInjectorProvider);
        instance.sessionManager = this.settingsProvider.get();
        instance.eventBus = this.busProvider.get();
        instance.presenter = this.presenterProvider.get();
        // DoubleCheck.lazy builds the fragment on the first get() of that Lazy and returns the
        // same instance afterwards; each injection gets its own Lazy.
        instance.locationFragment = DoubleCheck.lazy(this.locationFragmentProvider);
        // Read eagerly, so these reflect the intent the activity holds when injection runs.
        instance.searchType = this.searchTypeProvider.get();
        instance.searchCase = this.searchCaseProvider.get();
    }
}
