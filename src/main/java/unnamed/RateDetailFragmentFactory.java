/*
 * Builds a new RateDetailFragment on every get by calling its no-argument constructor and passing
 * the instance through the members injector, so the bus, presenter and booking id are set before
 * the fragment is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RateDetailFragmentFactory
    implements Factory<RateDetailFragment> {

  private final MembersInjector<RateDetailFragment> membersInjector;

  public RateDetailFragmentFactory(MembersInjector<RateDetailFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RateDetailFragment get() {
    return createInstance();
  }

  public RateDetailFragment createInstance() {
    return MembersInjectors.injectMembers(membersInjector, new RateDetailFragment());
  }

  public static Factory<RateDetailFragment> create(
      MembersInjector<RateDetailFragment> membersInjector) {
    return new RateDetailFragmentFactory(membersInjector);
  }
}
