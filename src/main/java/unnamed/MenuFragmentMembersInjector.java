/*
 * Dagger members injector for MenuFragment. The three providers are stored at creation.
 * injectFragment rejects a null fragment, sets the child fragment injector through the base
 * fragment's injector, then assigns the event bus and presenter from their providers. The
 * presenter must be in place before onViewCreated, which reads it to build the menu adapter.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class MenuFragmentMembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<Bus> busProvider;

  private final Provider<MenuContract.Presenter> presenterProvider;

  @Override
  public void injectMembers(MenuFragment instance) {
    injectFragment(instance);
  }

  public MenuFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> busProvider, Provider<MenuContract.Presenter> presenterProvider) {
    // Asserts run only when JVM assertions are enabled, so a null provider otherwise passes here
    // unnoticed.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> busProvider, Provider<MenuContract.Presenter> presenterProvider) {
    return new MenuFragmentMembersInjector(childFragmentInjector, busProvider, presenterProvider);
  }

  public void injectFragment(MenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector is applied first, then the fields declared for this fragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
    instance.eventBus = busProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
