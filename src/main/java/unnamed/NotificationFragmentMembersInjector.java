/*
 * Sets a NotificationFragment's injected members from three providers: first the child fragment
 * injector through the DaggerFragment helper, then the event bus and the notification presenter.
 * Get it with create, then call injectMembers or injectFields once per fragment. Each call asks
 * the bus and presenter providers again.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class NotificationFragmentMembersInjector implements MembersInjector {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<Bus> busProvider;

  private final Provider<NotificationContract.NotificationPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a NotificationFragment fails the cast before any member is set.
    injectFields((NotificationFragment) instance);
  }

  public NotificationFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> busProvider, Provider<NotificationContract.NotificationPresenter> presenterProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> busProvider, Provider<NotificationContract.NotificationPresenter> presenterProvider) {
    return new NotificationFragmentMembersInjector(fragmentInjector, busProvider, presenterProvider);
  }

  public void injectFields(NotificationFragment instance) {
    // Null is rejected before anything is assigned, so a failed call leaves no field partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.fragmentInjector);
    instance.eventBus = (Bus)this.busProvider.get();
    instance.presenter = (NotificationContract.NotificationPresenter)this.presenterProvider.get();
  }
}
