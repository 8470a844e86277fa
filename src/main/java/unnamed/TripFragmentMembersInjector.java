/*
 * Dagger members injector for AddServicesFragment2, laid out like the flight-info injector. It
 * keeps providers for the child-fragment injector, the Otto bus and the rate presenter. On each
 * injection it requests a value from each provider and writes it into the fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class TripFragmentMembersInjector implements MembersInjector<AddServicesFragment2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<RateContract.RatePresenter> presenterProvider;

  public TripFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<RateContract.RatePresenter> presenterProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddServicesFragment2> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<RateContract.RatePresenter> presenterProvider) {
    return new TripFragmentMembersInjector(childFragmentInjectorProvider, busProvider, presenterProvider);}

  @Override
  public void injectMembers(AddServicesFragment2 instance) {
    injectFields(instance);
  }

  public void injectFields(AddServicesFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child-fragment injector is set through the DaggerFragment base injector, before eventBus
    // and presenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.eventBus = busProvider.get();
    // Whether this presenter is the same object as the activity's depends on the provider's scope,
    // not on this class.
    instance.presenter = presenterProvider.get();
  }
}
