/*
 * Fills the injectable fields of a ProfileEditFragment from four providers. These are the child
 * fragment injector of the dagger-android base fragment, the event bus, the edit presenter, and an
 * Integer that becomes the fragment's profileMode. injectMembers forwards to injectFragment, which
 * rejects null before touching any provider.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ProfileEditFragmentMembersInjector implements MembersInjector<ProfileEditFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<Bus> eventBus;

  private final Provider<ProfileEditContract.Presenter> presenterProvider;

  private final Provider<Integer> fromSourceProvider;

  public ProfileEditFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> eventBus,
      Provider<ProfileEditContract.Presenter> presenterProvider,
      Provider<Integer> fromSourceProvider) {
    // These null checks apply only when Java assertions are enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fromSourceProvider != null;
    this.fromSourceProvider = fromSourceProvider;
  }

  public static MembersInjector<ProfileEditFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> eventBus,
      Provider<ProfileEditContract.Presenter> presenterProvider,
      Provider<Integer> fromSourceProvider) {
    return new ProfileEditFragmentMembersInjector(
        fragmentInjector, eventBus, presenterProvider, fromSourceProvider);
  }

  @Override
  public void injectMembers(ProfileEditFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProfileEditFragment profileEditFragment) {
    if (profileEditFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(profileEditFragment, fragmentInjector);
    profileEditFragment.eventBus = eventBus.get();
    // This provider is asked again on each injection, so the fragment and its activity share one
    // presenter only if the binding is scoped.
    profileEditFragment.presenter = presenterProvider.get();
    // profileMode takes an Integer binding of the same type that the activity stores as
    // fromSource.
    profileEditFragment.profileMode = fromSourceProvider.get();
  }
}
