/*
 * Builds InboxPresenter objects for injection. Each get or newInstance call creates a fresh
 * presenter with the empty constructor, then runs the stored members injector on it before
 * returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InboxPresenterFactory implements Factory {

  private final MembersInjector<InboxPresenter> membersInjector;

  @Override
  public Object get() {
    return newInstance();
}

  public InboxPresenterFactory(MembersInjector<InboxPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

public InboxPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new InboxPresenter());
  }

  public static Factory<InboxPresenter> create(MembersInjector<InboxPresenter> membersInjector) {
    return new InboxPresenterFactory(membersInjector);
  }
}
