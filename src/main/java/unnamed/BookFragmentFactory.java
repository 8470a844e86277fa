/*
 * Dagger factory that builds a fresh BookFragment on every get() and runs the stored members
 * injector on it before returning it, so no instance is cached or reused.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookFragmentFactory implements Factory<BookFragment> {
  private final MembersInjector<BookFragment> membersInjector;

  public BookFragmentFactory(MembersInjector<BookFragment> membersInjector) {
    // The assert only runs when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookFragment get() {
    return MembersInjectors.injectMembers(membersInjector, new BookFragment());
  }

  public static Factory<BookFragment> create(MembersInjector<BookFragment> membersInjector) {
    return new BookFragmentFactory(membersInjector);
  }
}
