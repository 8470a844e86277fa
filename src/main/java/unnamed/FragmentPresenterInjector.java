/*
 * Dagger members injector for an existing ReferFragment. It sets the child fragment injector, the
 * event bus and the ReferPresenter on the fragment. injectMembers delegates to injectFragment,
 * which rejects null and then takes one value from each provider per call.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class FragmentPresenterInjector implements MembersInjector<ReferFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<Bus> bus;

  private final Provider<ReferContract.ReferPresenter> presenterProvider;

  public FragmentPresenterInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<ReferContract.ReferPresenter> presenterProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert bus != null;
    this.bus = bus;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<ReferContract.ReferPresenter> presenterProvider) {
    return new FragmentPresenterInjector(fragmentInjector, bus, presenterProvider);
  }

  @Override
  public void injectMembers(ReferFragment instance) {
    injectFragment(instance);
  }

  /**
   * The child fragment injector goes through the DaggerFragment helper. The bus and presenter are
   * written straight into the fragment's fields, so those fields must stay reachable from this
   * package for this class to compile.
   */
  public void injectFragment(ReferFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.fragmentInjector);
    instance.eventBus = bus.get();
    instance.presenter = presenterProvider.get();
  }
}
