/*
 * Fills the injectable fields of a ProfileActivity from six providers fixed at construction, and
 * create is a static shortcut to the constructor. injectMembers forwards to injectActivity, which
 * first fills the fragment injector fields of the dagger-android base activity and then the
 * activity's own fields. The tracker, bus and presenter providers are each queried once per
 * injection, while the ProfileFragment provider is only wrapped, so the fragment is built on first
 * use.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<Bus> eventBus;

  private final Provider<ProfileContract.Presenter> profileContractPresenter;

  /**
   * Supplies ProfileFragment instances for the activity's lazily built fragment.
   */
  private final Provider<ProfileFragment> profilePresenter;

  public ProfileActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Bus> eventBus,
      Provider<ProfileContract.Presenter> profileContractPresenter,
      Provider<ProfileFragment> profilePresenter) {
    // These asserts check for null only when Java assertions are enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert profileContractPresenter != null;
    this.profileContractPresenter = profileContractPresenter;
    assert profilePresenter != null;
    this.profilePresenter = profilePresenter;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Bus> eventBus,
      Provider<ProfileContract.Presenter> profileContractPresenter,
      Provider<ProfileFragment> profilePresenter) {
    return new ProfileActivityMembersInjector(
        fragmentInjector,
        frameworkFragmentInjector,
        analyticsTracker,
        eventBus,
        profileContractPresenter,
        profilePresenter);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ProfileActivity activity) {
    // A null activity throws NullPointerException before any provider is touched.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, frameworkFragmentInjector);
    activity.sessionManager = analyticsTracker.get();
    activity.eventBus = eventBus.get();
    // This provider is asked once per injection. With an unscoped binding, each injected activity
    // receives its own ProfileContract.Presenter.
    activity.presenter = profileContractPresenter.get();
    // The fragment is not created here. The Lazy calls profilePresenter on first access and caches
    // the result for later calls.
    activity.fragmentProvider = DoubleCheck.lazy(profilePresenter);
  }
}
