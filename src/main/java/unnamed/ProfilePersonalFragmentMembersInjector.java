/*
 * Fills the injectable fields of an existing ProfilePersonalFragment from three providers: the
 * child fragment injector used by the DaggerFragment base, the Otto bus and the personal-info
 * presenter. Providers are held instead of values, so each injection calls get() again and
 * receives whatever instance the binding's scope gives.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ProfilePersonalFragmentMembersInjector
    implements MembersInjector<ProfilePersonalFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  private final Provider<Bus> bus;
  private final Provider<PersonalInfoContract.Presenter> presenter;

  public ProfilePersonalFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<Bus> bus,
      Provider<PersonalInfoContract.Presenter> presenter) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert bus != null;
    this.bus = bus;
    assert presenter != null;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(ProfilePersonalFragment instance) {
    injectFields(instance);
  }

  public static MembersInjector<ProfilePersonalFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<Bus> bus,
      Provider<PersonalInfoContract.Presenter> presenter) {
    return new ProfilePersonalFragmentMembersInjector(childFragmentInjector, bus, presenter);
  }

  public void injectFields(ProfilePersonalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child injector goes through the DaggerFragment helper, while the bus and presenter are
    // set directly. PersonalInfoModule binds the Presenter type to ProfilePersonalPresenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
  }
}
