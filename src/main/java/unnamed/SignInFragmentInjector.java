/*
 * Dagger members injector for an existing SignInFragment. It sets the child fragment injector, the
 * event bus and the SignInContract.Presenter. injectMembers delegates to injectFragment, and
 * SignInFragmentFactory passes each new fragment through an injector of this type.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class SignInFragmentInjector implements MembersInjector<SignInFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<Bus> bus;

  private final Provider<SignInContract.Presenter> presenterProvider;

  public SignInFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<SignInContract.Presenter> presenterProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert bus != null;
    this.bus = bus;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<SignInContract.Presenter> presenterProvider) {
    return new SignInFragmentInjector(fragmentInjector, bus, presenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectFragment(instance);
  }

  /**
   * A null instance is rejected with NullPointerException before any provider is touched.
   * Otherwise each provider is asked once, so the fragment gets whatever that provider yields on
   * this call.
   */
  public void injectFragment(SignInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.fragmentInjector);
    instance.eventBus = bus.get();
    instance.presenter = presenterProvider.get();
  }
}
