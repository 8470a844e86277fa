package unnamed;

import dagger.MembersInjector;

/**
 * Builds a new BookingSearchFragment on every get call, passing it with the members injector to
 * auv.a.
 */
public final class BookingSearchFragmentFactory implements aus {

  private final MembersInjector<BookingSearchFragment> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public BookingSearchFragmentFactory(MembersInjector<BookingSearchFragment> membersInjector) {
    // This assert only fires with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BookingSearchFragment newInstance() {
    return auv.a(membersInjector, new BookingSearchFragment());
  }

  public static aus<BookingSearchFragment> create(
      MembersInjector<BookingSearchFragment> membersInjector) {
    return new BookingSearchFragmentFactory(membersInjector);
  }
}
