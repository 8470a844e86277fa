/*
 * Dagger members injector for FlightInfoFragment. It holds providers for the child-fragment
 * injector, the Otto event bus and the rate presenter. On each injection it asks every provider
 * for a value and writes that value into the fragment. The presenter set here is the field
 * FlightInfoFragment reads and null-checks before each use.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class FlightInfoFragmentMembersInjector implements MembersInjector<FlightInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<RateContract.RatePresenter> presenterProvider;

  public FlightInfoFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<RateContract.RatePresenter> presenterProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlightInfoFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<RateContract.RatePresenter> presenterProvider) {
    return new FlightInfoFragmentMembersInjector(childFragmentInjectorProvider, busProvider, presenterProvider);}

  @Override
  public void injectMembers(FlightInfoFragment instance) {
    injectFields(instance);
  }

  public void injectFields(FlightInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child-fragment injector is set through the DaggerFragment base injector, before the
    // fragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.eventBus = busProvider.get();
    // Each injection calls get() on the provider, so whether fragments share one presenter depends
    // on that provider's scope, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
