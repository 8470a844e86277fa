/*
 * Fills a ProfileFragment's child fragment injector, event bus and ProfileContract.Presenter from
 * three providers fixed at construction, and create is a static shortcut to the constructor.
 * injectMembers forwards to injectFragment, which rejects a null fragment and then queries the bus
 * and presenter providers once each.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<Bus> eventBus;

  private final Provider<ProfileContract.Presenter> presenterProvider;

  public ProfileFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> eventBus,
      Provider<ProfileContract.Presenter> presenterProvider) {
    // These null checks apply only when Java assertions are enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> eventBus,
      Provider<ProfileContract.Presenter> presenterProvider) {
    return new ProfileFragmentMembersInjector(fragmentInjector, eventBus, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProfileFragment profileFragment) {
    if (profileFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(profileFragment, fragmentInjector);
    profileFragment.eventBus = eventBus.get();
    // This provider is asked separately from the activity's. Whether both get the same presenter
    // therefore depends on the scope of the presenter binding.
    profileFragment.presenter = presenterProvider.get();
  }
}
