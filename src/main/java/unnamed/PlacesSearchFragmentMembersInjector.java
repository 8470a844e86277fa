/*
 * Fills a PlacesSearchFragment's injectable fields from three providers held since construction.
 * The child fragment injector provider is passed to the DaggerFragment helper. The event bus and
 * the RouteContract presenter are then assigned from fresh get() results. The static create only
 * forwards to the constructor.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class PlacesSearchFragmentMembersInjector implements MembersInjector<PlacesSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<Bus> eventBusProvider;

  private final Provider<RouteContract.Presenter> presenterProvider;

  /**
   * The asserts check only when JVM assertions are enabled; otherwise a null provider is kept and
   * fails on the first injection.
   */
  public PlacesSearchFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> eventBusProvider, Provider<RouteContract.Presenter> presenterProvider) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlacesSearchFragment instance) {
    // A null target throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
    // get() runs on every injection, so fragments share these objects only when their providers
    // are scoped.
    instance.eventBus = eventBusProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PlacesSearchFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> eventBusProvider, Provider<RouteContract.Presenter> presenterProvider) {
    return new PlacesSearchFragmentMembersInjector(childFragmentInjector, eventBusProvider, presenterProvider);
  }
}
