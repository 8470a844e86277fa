/*
 * Dagger members injector for an existing TermActivity. It sets the support and framework fragment
 * injectors, the analytics tracker, the event bus, the TermPresenter and a lazy TermFragment
 * provider. injectMembers delegates to injectActivity, which rejects a null instance before
 * writing anything. Each provider except the fragment one is asked once per injection, so the
 * activity keeps whatever that provider returned at that moment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.term.TermActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class TermActivityInjector implements MembersInjector<TermActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjector;

  private final Provider<AnalyticsTracker> dataProvider;

  private final Provider<Bus> bus;

  private final Provider<TermPresenter> presenterProvider;

  private final Provider<TermFragment> fragmentProvider;

  public TermActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjector,
      Provider<AnalyticsTracker> dataProvider,
      Provider<Bus> bus,
      Provider<TermPresenter> presenterProvider,
      Provider<TermFragment> fragmentProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert appFragmentInjector != null;
    this.appFragmentInjector = appFragmentInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert bus != null;
    this.bus = bus;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<TermActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjector,
      Provider<AnalyticsTracker> dataProvider,
      Provider<Bus> bus,
      Provider<TermPresenter> presenterProvider,
      Provider<TermFragment> fragmentProvider) {
    return new TermActivityInjector(
        fragmentInjector, appFragmentInjector, dataProvider, bus, presenterProvider, fragmentProvider);
  }

  @Override
  public void injectMembers(TermActivity instance) {
    injectActivity(instance);
  }

  /**
   * The two fragment injectors are set through the DaggerAppCompatActivity helper. The other
   * assignments write fields directly, so those fields must be reachable from this package.
   */
  public void injectActivity(TermActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.appFragmentInjector);
    instance.sessionManager = dataProvider.get();
    instance.eventBus = bus.get();
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy wraps the provider so no TermFragment is built during injection. The first
    // get on the Lazy builds it, and later calls return that same instance.
    instance.fragmentProvider = DoubleCheck.lazy(fragmentProvider);
  }
}
