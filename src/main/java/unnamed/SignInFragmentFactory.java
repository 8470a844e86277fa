/*
 * Dagger factory for SignInFragment. Each get builds a new fragment with the no-argument
 * constructor and runs the members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignInFragmentFactory implements Factory<SignInFragment> {
  private final MembersInjector<SignInFragment> membersInjector;

  public SignInFragmentFactory(MembersInjector<SignInFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SignInFragment get() {
    return createInstance();
  }

  public SignInFragment createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new SignInFragment());
  }

  public static Factory<SignInFragment> create(MembersInjector<SignInFragment> membersInjector) {
    return new SignInFragmentFactory(membersInjector);
  }
}
