/*
 * Fills the injectable fields of a ProfileEditActivity from seven providers fixed at construction,
 * and create is a static shortcut to the same constructor. injectMembers forwards to
 * injectActivity. That method sets the dagger-android base fields, then the tracker, the event
 * bus, the edit presenter, a lazily built ProfileEditFragment and the launch source. Only the
 * fragment is deferred; each of the other values is obtained immediately, once per injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class ProfileEditActivityMembersInjector implements MembersInjector<ProfileEditActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<Bus> eventBus;

  private final Provider<ProfileEditContract.Presenter> editPresenterProvider;

  private final Provider<ProfileEditFragment> editFragmentProvider;

  /**
   * Yields the launch source Integer. FromSourceFactory is a matching provider that reads the
   * "from" intent extra of the activity, defaulting to 1.
   */
  private final Provider<Integer> fromSourceProvider;

  public ProfileEditActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Bus> eventBus,
      Provider<ProfileEditContract.Presenter> editPresenterProvider,
      Provider<ProfileEditFragment> editFragmentProvider,
      Provider<Integer> fromSourceProvider) {
    // These asserts take effect only with Java assertions enabled, so a null provider otherwise
    // surfaces later, at injection.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert editPresenterProvider != null;
    this.editPresenterProvider = editPresenterProvider;
    assert editFragmentProvider != null;
    this.editFragmentProvider = editFragmentProvider;
    assert fromSourceProvider != null;
    this.fromSourceProvider = fromSourceProvider;
  }

  public static MembersInjector<ProfileEditActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Bus> eventBus,
      Provider<ProfileEditContract.Presenter> editPresenterProvider,
      Provider<ProfileEditFragment> editFragmentProvider,
      Provider<Integer> fromSourceProvider) {
    return new ProfileEditActivityMembersInjector(
        fragmentInjector,
        frameworkFragmentInjector,
        analyticsTracker,
        eventBus,
        editPresenterProvider,
        editFragmentProvider,
        fromSourceProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ProfileEditActivity activity) {
    // A null activity throws NullPointerException before any provider is queried.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, frameworkFragmentInjector);
    activity.sessionManager = analyticsTracker.get();
    activity.eventBus = eventBus.get();
    activity.presenter = editPresenterProvider.get();
    // DoubleCheck.lazy builds the ProfileEditFragment on first access and returns that same
    // fragment afterwards.
    activity.fragmentProvider = DoubleCheck.lazy(editFragmentProvider);
    // If the provider is FromSourceFactory, this reads the activity's intent during injection, so
    // the intent must already be set by then.
    activity.fromSource = fromSourceProvider.get();
  }
}
