/*
 * Dagger factory for TermFragment. Each get builds a new fragment with the no-argument constructor
 * and runs the members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TermFragmentFactory implements Factory<TermFragment> {
  private final MembersInjector<TermFragment> membersInjector;

  public TermFragmentFactory(MembersInjector<TermFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TermFragment get() {
    return createInstance();
  }

  public TermFragment createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new TermFragment());
  }

  public static Factory<TermFragment> create(MembersInjector<TermFragment> membersInjector) {
    return new TermFragmentFactory(membersInjector);
  }
}
