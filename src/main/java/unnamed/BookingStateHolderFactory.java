/*
 * Dagger factory kept as one static INSTANCE; each get() builds a new BookingStateHolder, so
 * sharing a single holder depends on the component's scoping, not on this class.
 */
package unnamed;
import dagger.internal.Factory;

public final class BookingStateHolderFactory implements Factory<BookingStateHolder> {
  private static final BookingStateHolderFactory INSTANCE = new BookingStateHolderFactory();

  @Override
  public BookingStateHolder get() {
    return newInstance();
  }

  public BookingStateHolder newInstance() {
    return new BookingStateHolder();
  }

  public static Factory<BookingStateHolder> create() {
    return INSTANCE;
  }
}
