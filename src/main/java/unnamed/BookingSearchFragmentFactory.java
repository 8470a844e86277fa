/*
 * Lets injection code obtain BookingSearchFragment instances, each made with the no-argument
 * constructor and then member-injected.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new BookingSearchFragment on every get call, passing it with the members injector to
 * MembersInjectors.injectMembers.
 */
public final class BookingSearchFragmentFactory implements Factory {

  private final MembersInjector<BookingSearchFragment> membersInjector;

  /**
   * Untyped Factory entry point that returns the result of newInstance.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public BookingSearchFragmentFactory(MembersInjector<BookingSearchFragment> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BookingSearchFragment newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BookingSearchFragment());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<BookingSearchFragment> create(
      MembersInjector<BookingSearchFragment> membersInjector) {
    return new BookingSearchFragmentFactory(membersInjector);
  }
}
