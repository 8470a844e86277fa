/*
 * Creates ProfilePersonalFragment instances. Each get() constructs a new fragment with its
 * no-argument constructor and then runs the stored members injector on it, which fills the bus,
 * presenter and child fragment injector fields. No instance is cached.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePersonalFragmentFactory implements Factory<ProfilePersonalFragment> {
  private final MembersInjector<ProfilePersonalFragment> membersInjector;

  public ProfilePersonalFragmentFactory(MembersInjector<ProfilePersonalFragment> membersInjector) {
    // The assert runs only when assertions are enabled; otherwise the null check is skipped.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProfilePersonalFragment get() {
    return createInstance();
  }

  @SuppressWarnings("unchecked")
  public ProfilePersonalFragment createInstance() {
    return (ProfilePersonalFragment) MembersInjectors.injectMembers(
        (MembersInjector<ProfilePersonalFragment>) membersInjector, new ProfilePersonalFragment());
  }

  public static Factory<ProfilePersonalFragment> create(
      MembersInjector<ProfilePersonalFragment> membersInjector) {
    return new ProfilePersonalFragmentFactory(membersInjector);
  }
}
