/*
 * Supplies a new PromoFragment on every get(). It constructs the fragment directly and passes it
 * through the members injector, which sets the bus, presenter and child fragment injector before
 * the fragment is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PromoFragmentFactory implements Factory<PromoFragment> {
  private final MembersInjector<PromoFragment> membersInjector;

  public PromoFragmentFactory(MembersInjector<PromoFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PromoFragment get() {
    return createInstance();
  }

  @SuppressWarnings("unchecked")
  public PromoFragment createInstance() {
    return (PromoFragment)
        MembersInjectors.injectMembers(
            (MembersInjector<PromoFragment>) membersInjector, new PromoFragment());
  }

  public static Factory<PromoFragment> create(MembersInjector<PromoFragment> membersInjector) {
    return new PromoFragmentFactory(membersInjector);
  }
}
