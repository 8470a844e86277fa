/*
 * Fills the injectable fields of a PersonalInfoActivity from six providers fixed at construction,
 * and create is a static shortcut to the same constructor. injectMembers forwards to
 * injectActivity, which first fills the fragment injector fields of the dagger-android base
 * activity and then the activity's own fields. The tracker, bus and presenter providers are each
 * queried once per injection, while the fragment provider is only wrapped, so the fragment is
 * built on first use.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class PersonalInfoActivityMembersInjector implements MembersInjector<PersonalInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<Bus> eventBus;

  private final Provider<PersonalInfoContract.Presenter> presenterProvider;

  private final Provider<ProfilePersonalFragment> fragmentProvider;

  public PersonalInfoActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Bus> eventBus,
      Provider<PersonalInfoContract.Presenter> presenterProvider,
      Provider<ProfilePersonalFragment> fragmentProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when injection uses it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Bus> eventBus,
      Provider<PersonalInfoContract.Presenter> presenterProvider,
      Provider<ProfilePersonalFragment> fragmentProvider) {
    return new PersonalInfoActivityMembersInjector(
        fragmentInjector,
        frameworkFragmentInjector,
        analyticsTracker,
        eventBus,
        presenterProvider,
        fragmentProvider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PersonalInfoActivity activity) {
    // A null activity fails fast with NullPointerException before any provider is queried.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, frameworkFragmentInjector);
    // The AnalyticsTracker instance goes into the field named sessionManager, so that field's type
    // must accept an AnalyticsTracker.
    activity.sessionManager = analyticsTracker.get();
    activity.eventBus = eventBus.get();
    activity.presenter = presenterProvider.get();
    // DoubleCheck.lazy defers building the ProfilePersonalFragment until the activity first asks
    // for it. Later calls return that same instance.
    activity.fragmentProvider = DoubleCheck.lazy(fragmentProvider);
  }
}
