/*
 * Dagger members injector for an existing SignInActivity. It sets the support and framework
 * fragment injectors, the analytics tracker, the event bus, the sign-in presenter and a lazy
 * fragment provider. injectMembers delegates to injectActivity, which rejects a null instance
 * before writing anything. Each provider except the fragment one is asked once per injection, so
 * the activity keeps whatever that provider returned at that moment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.sign.SignInActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class SignInActivityInjector implements MembersInjector<SignInActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjector;

  private final Provider<AnalyticsTracker> dataProvider;

  private final Provider<Bus> bus;

  private final Provider<SignInContract.Presenter> presenterProvider;

  private final Provider<SignInFragment> fragmentProvider;

  public SignInActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjector,
      Provider<AnalyticsTracker> dataProvider,
      Provider<Bus> bus,
      Provider<SignInContract.Presenter> presenterProvider,
      Provider<SignInFragment> fragmentProvider) {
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

  public static MembersInjector<SignInActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> appFragmentInjector,
      Provider<AnalyticsTracker> dataProvider,
      Provider<Bus> bus,
      Provider<SignInContract.Presenter> presenterProvider,
      Provider<SignInFragment> fragmentProvider) {
    return new SignInActivityInjector(
        fragmentInjector, appFragmentInjector, dataProvider, bus, presenterProvider, fragmentProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectActivity(instance);
  }

  /**
   * The two fragment injectors are set through the DaggerAppCompatActivity helper. The other
   * assignments write fields directly, so those fields must be reachable from this package.
   */
  public void injectActivity(SignInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.appFragmentInjector);
    instance.sessionManager = dataProvider.get();
    instance.eventBus = bus.get();
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy wraps the provider so no SignInFragment is built during injection. The
    // first get on the Lazy builds it, and later calls return that same instance.
    instance.fragmentProvider = DoubleCheck.lazy(fragmentProvider);
  }
}
