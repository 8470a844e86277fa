/*
 * Dagger members injector that fills a LauncherActivity's fields from six providers. The
 * constructor, or create, only stores the providers. injectMembers delegates to injectActivity,
 * which first sets the two fragment injectors through the base activity's injector and then
 * assigns the analytics tracker, event bus and presenter directly. Those three are fetched during
 * injection, while the LauncherFragment provider is wrapped so the fragment is built only when
 * first requested.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.launch.LauncherActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class LauncherActivityMembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<AnalyticsTracker> dataProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LauncherContract.Presenter> presenterProvider;

  private final Provider<LauncherFragment> navigatorProvider;

  @Override
  public void injectMembers(LauncherActivity instance) {
    injectActivity(instance);
  }

  public LauncherActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> dataProvider,
      Provider<Bus> busProvider,
      Provider<LauncherContract.Presenter> presenterProvider,
      Provider<LauncherFragment> navigatorProvider) {
    // These asserts fire only when JVM assertions are enabled; otherwise a null provider is stored
    // here and fails later, when get is called on it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> dataProvider,
      Provider<Bus> busProvider,
      Provider<LauncherContract.Presenter> presenterProvider,
      Provider<LauncherFragment> navigatorProvider) {
    return new LauncherActivityMembersInjector(
        fragmentInjector,
        frameworkFragmentInjector,
        dataProvider,
        busProvider,
        presenterProvider,
        navigatorProvider);
  }

  public void injectActivity(LauncherActivity instance) {
    // A null activity is rejected before any provider is touched, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fragment injectors are set first, before this class's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
    instance.sessionManager = dataProvider.get();
    instance.eventBus = busProvider.get();
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy creates the LauncherFragment on the first get and returns that same
    // instance afterwards, instead of creating it during injection.
    instance.fragmentProvider = DoubleCheck.lazy(navigatorProvider);
  }
}
