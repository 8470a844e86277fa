/*
 * Fills the injectable fields of an UpdateActivity from six providers that are stored at
 * construction and read only when injection happens. create or the constructor keeps the
 * providers. injectActivity, reached directly or through the untyped injectMembers, first passes
 * the two fragment injectors to the DaggerAppCompatActivity helper methods. It then assigns the
 * session manager, event bus and presenter from fresh get() calls, and leaves the fragment as a
 * lazy handle. Each injection calls the providers again, so it receives whatever they return at
 * that moment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.update.UpdateActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

public final class UpdateActivity_MembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
    /**
     * Supplies the ConnectionManager that injection writes into the activity's sessionManager
     * field.
     */
    private final Provider<ConnectionManager> dispatcher;
    private final Provider<Bus> bus;
    private final Provider<TripContract.Presenter> presenterProvider;
    /**
     * During injection this provider is only wrapped, never called; the DoubleCheck.lazy handle
     * builds at most one fragment on first use and returns that same instance afterwards.
     */
    private final Provider<UpdateFragment> fragmentProvider;
    /**
     * Fixed to true in the static block, so every !ASSERTIONS_DISABLED test in the constructor is
     * false and a null provider is stored without an AssertionError.
     */
    private static final boolean ASSERTIONS_DISABLED;

    static {
        ASSERTIONS_DISABLED = true;
    }

    /**
     * The nested else branches only chain the assignments, so all six providers are stored in
     * parameter order before the constructor returns.
     */
    public UpdateActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<ConnectionManager> dispatcher, Provider<Bus> bus, Provider<TripContract.Presenter> presenterProvider, Provider<UpdateFragment> fragmentProvider) {
        super();
        if (!ASSERTIONS_DISABLED && supportFragmentInjector == null) {
            throw new AssertionError();
        } else {
            this.supportFragmentInjector = supportFragmentInjector;
            if (!ASSERTIONS_DISABLED && fragmentInjector == null) {
                throw new AssertionError();
            } else {
                this.fragmentInjector = fragmentInjector;
                if (!ASSERTIONS_DISABLED && dispatcher == null) {
                    throw new AssertionError();
                } else {
                    this.dispatcher = dispatcher;
                    if (!ASSERTIONS_DISABLED && bus == null) {
                        throw new AssertionError();
                    } else {
                        this.bus = bus;
                        if (!ASSERTIONS_DISABLED && presenterProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.presenterProvider = presenterProvider;
                            if (!ASSERTIONS_DISABLED && fragmentProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.fragmentProvider = fragmentProvider;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static MembersInjector<UpdateActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<ConnectionManager> dispatcher, Provider<Bus> bus, Provider<TripContract.Presenter> presenterProvider, Provider<UpdateFragment> fragmentProvider) {
        return new UpdateActivity_MembersInjector(supportFragmentInjector, fragmentInjector, dispatcher, bus, presenterProvider, fragmentProvider);
    }

    /**
     * A null activity throws NullPointerException before any provider is read, so a failed call
     * leaves no field half-set.
     */
    public void injectActivity(UpdateActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The two fragment injectors are set through the DaggerAppCompatActivity helper
            // methods rather than by direct field writes, because those fields belong to the base
            // activity.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector);
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.fragmentInjector);
            // The dispatcher provider feeds the sessionManager field; the names differ, but this
            // is the only place the provider is used.
            instance.sessionManager = this.dispatcher.get();
            instance.eventBus = this.bus.get();
            instance.presenter = this.presenterProvider.get();
            // The fragment is wrapped by DoubleCheck.lazy instead of taken from get() at once, so no
            // UpdateFragment is built here.
            instance.fragmentProvider = DoubleCheck.lazy(this.fragmentProvider);
        }
    }

    /**
     * Untyped entry point required by MembersInjector; an argument that is not an UpdateActivity
     * fails the cast with ClassCastException.
     */
    @Override
    public void injectMembers(Object x0) {
        this.injectActivity((UpdateActivity)x0);
    }
}
