/*
 * Fills the injectable fields of a FleetActivity from six providers stored at construction.
 * injectFleetActivity first sets the support and framework fragment injectors. It then reads the
 * session manager, bus and fleet presenter, and wraps the FleetCodeFragment provider in a lazy so
 * the fragment is not built during injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.fleet.FleetActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class FleetActivityInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector;

  private final Provider<ConnectionManager> navigator;

  private final Provider<Bus> bus;

  private final Provider<FleetContract.Presenter> presenter;

  private final Provider<FleetCodeFragment> fleetFragmentProvider;

  public FleetActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector2,
      Provider<ConnectionManager> navigator2,
      Provider<Bus> bus2,
      Provider<FleetContract.Presenter> presenter2,
      Provider<FleetCodeFragment> fleetFragmentProvider2) {  
    // Null providers are caught here only when assertions are enabled; without them, the failure
    // moves to the first get().
    assert androidInjector2 != null;
    this.androidInjector = androidInjector2;
    assert frameworkInjector2 != null;
    this.frameworkInjector = frameworkInjector2;
    assert navigator2 != null;
    this.navigator = navigator2;
    assert bus2 != null;
    this.bus = bus2;
    assert presenter2 != null;
    this.presenter = presenter2;
    assert fleetFragmentProvider2 != null;
    this.fleetFragmentProvider = fleetFragmentProvider2;
  }

  public static MembersInjector<FleetActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector2,
      Provider<ConnectionManager> navigator2,
      Provider<Bus> bus2,
      Provider<FleetContract.Presenter> presenter2,
      Provider<FleetCodeFragment> fleetFragmentProvider2) {  
      return new FleetActivityInjector(androidInjector2, frameworkInjector2, navigator2, bus2, presenter2, fleetFragmentProvider2);
  }

  @Override
  public void injectMembers(Object instance) {
    // An object of any other type fails with ClassCastException.
    injectFleetActivity((FleetActivity) instance);
  }

  public void injectFleetActivity(FleetActivity instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkInjector);
    instance.sessionManager = navigator.get();
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
    // The lazy wrapper creates the fragment on its first get() and keeps returning that instance;
    // each injection builds a new wrapper.
    instance.fragmentProvider = DoubleCheck.lazy(fleetFragmentProvider);
  }
}
