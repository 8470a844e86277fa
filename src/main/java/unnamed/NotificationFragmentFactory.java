/*
 * Supplies NotificationFragment instances for injection. get delegates to newInstance, which
 * builds a new fragment on every call and passes it through the stored members injector, so no two
 * calls return the same fragment.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationFragmentFactory implements Factory {

  private final MembersInjector<NotificationFragment> membersInjector;

  @Override
  public Object get() {
    return newInstance();
}

  public NotificationFragmentFactory(MembersInjector<NotificationFragment> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public NotificationFragment newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new NotificationFragment());
  }

  public static Factory<NotificationFragment> create(MembersInjector<NotificationFragment> membersInjector) {
    return new NotificationFragmentFactory(membersInjector);
  }
}
