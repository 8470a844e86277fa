/*
 * Fills the injectable fields of an AddPlaceActivity from five providers held since construction.
 * injectMembers first hands the support and framework fragment injector providers to the
 * DaggerAppCompatActivity helper. It then assigns the analytics tracker, event bus and presenter
 * fields from their providers' get(). The static create only forwards its arguments to the
 * constructor. Each injection calls get() again, so whether two activities share an object depends
 * on how that provider is scoped.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.location.place.AddPlaceActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class AddPlaceActivityMembersInjector implements MembersInjector<AddPlaceActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<AddPlacePresenter> presenterProvider;

  /**
   * The asserts run only when JVM assertions are enabled; otherwise a null provider is stored and
   * fails with a NullPointerException at the first injection.
   */
  public AddPlaceActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Bus> eventBusProvider, Provider<AddPlacePresenter> presenterProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddPlaceActivity instance) {
    // A null target is rejected before any provider is asked for a value, so no dependency is
    // created for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
    // These three fields get a fresh get() result on every call, so the activity never holds a
    // provider, only the values.
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddPlaceActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Bus> eventBusProvider, Provider<AddPlacePresenter> presenterProvider) {
    return new AddPlaceActivityMembersInjector(fragmentInjector, frameworkFragmentInjector, analyticsTrackerProvider, eventBusProvider, presenterProvider);
  }
}
