/*
 * Builds a new ProfileEditFragment through its no-argument constructor on each get, then fills its
 * fields with the given members injector before returning it. Nothing is cached, so every call
 * yields a distinct fragment.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileEditFragmentFactory implements Factory<ProfileEditFragment> {
  private final MembersInjector<ProfileEditFragment> membersInjector;

  public ProfileEditFragmentFactory(MembersInjector<ProfileEditFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileEditFragment get() {
    return MembersInjectors.injectMembers(membersInjector, new ProfileEditFragment());
  }

  public static Factory<ProfileEditFragment> create(
      MembersInjector<ProfileEditFragment> membersInjector) {
    return new ProfileEditFragmentFactory(membersInjector);
  }
}
