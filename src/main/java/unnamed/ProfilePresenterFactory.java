/*
 * Builds a new ProfileFragment with its no-argument constructor on each get and fills its fields
 * with the given members injector. Nothing is cached, so each call returns a distinct fragment.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePresenterFactory implements Factory<ProfileFragment> {
  private final MembersInjector<ProfileFragment> membersInjector;

  public ProfilePresenterFactory(MembersInjector<ProfileFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfileFragment get() {
    return MembersInjectors.injectMembers(membersInjector, new ProfileFragment());
  }

  public static Factory<ProfileFragment> create(MembersInjector<ProfileFragment> membersInjector) {
    return new ProfilePresenterFactory(membersInjector);
  }
}
