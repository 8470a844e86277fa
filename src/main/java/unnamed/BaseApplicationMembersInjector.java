/*
 * Injects BaseApplication's dependencies from six providers. On injectMembers, it writes five
 * DispatchingAndroidInjector providers into the instance through
 * DaggerApplication_MembersInjector, marks the instance as injected, and then sets its component
 * field from the sixth provider. create is a static factory that passes its arguments to the
 * constructor in the same order. The providers are fixed at construction and are reused by every
 * injection this object performs.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.ralvalix.pegasus.BaseApplication;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  /**
   * Supplies the AnalyticsTracker that injectMembers writes into the instance's component field.
   */
  private final Provider<AnalyticsTracker> sessionProvider;

  /**
   * Java assert statements run only when assertions are enabled, so with them off a null provider
   * is stored without complaint.
   */
  public BaseApplicationMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjector,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<Service>> serviceInjector,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector,
      Provider<AnalyticsTracker> sessionProvider) {
    assert activityInjector != null;
    this.activityInjectorProvider = activityInjector;
    assert broadcastReceiverInjector != null;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjector;
    assert fragmentInjector != null;
    this.fragmentInjectorProvider = fragmentInjector;
    assert serviceInjector != null;
    this.serviceInjectorProvider = serviceInjector;
    assert contentProviderInjector != null;
    this.contentProviderInjectorProvider = contentProviderInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjector,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<Service>> serviceInjector,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector,
      Provider<AnalyticsTracker> sessionProvider) {
    return new BaseApplicationMembersInjector(
        activityInjector,
        broadcastReceiverInjector,
        fragmentInjector,
        serviceInjector,
        contentProviderInjector,
        sessionProvider);
  }

  /**
   * A null instance throws NullPointerException before any provider is touched. The five
   * dispatching injectors are written first and injectSetInjected runs after them. component comes
   * last and is the only value resolved here: sessionProvider.get() is called on every injection,
   * so whether the same object is reused depends on how that provider is bound.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider);
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider);
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider);
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider);
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    instance.component=sessionProvider.get();
  }
}
