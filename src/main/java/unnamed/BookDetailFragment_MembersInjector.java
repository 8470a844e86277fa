/*
 * Injects BookDetailConfirmFragment instances. Besides the child fragment injector, event bus and
 * presenter, it also sets the fragment's bookId from a String provider. Each injectMembers call
 * reads the bus, presenter and id providers once, in that order. create builds a new injector from
 * the four providers.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class BookDetailFragment_MembersInjector implements MembersInjector<BookDetailConfirmFragment> {
  private static final boolean $assertionsDisabled;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<Bus> bus;
  private final Provider<BookDetailContract.Presenter> presenter;
  /**
   * Supplies the string written into the fragment's bookId field.
   */
  private final Provider<String> bookId;

  static {
    // Fixed at true, so none of the four null guards below ever raises an AssertionError.
    $assertionsDisabled = true;
  }

  public BookDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<BookDetailContract.Presenter> presenter,
      Provider<String> bookId) {
    if (!$assertionsDisabled && fragmentInjector == null) {
      throw new AssertionError();
    }
    this.fragmentInjector = fragmentInjector;
    if (!$assertionsDisabled && bus == null) {
      throw new AssertionError();
    }
    this.bus = bus;
    if (!$assertionsDisabled && presenter == null) {
      throw new AssertionError();
    }
    this.presenter = presenter;
    if (!$assertionsDisabled && bookId == null) {
      throw new AssertionError();
    }
    this.bookId = bookId;
  }

  @Override
  public void injectMembers(BookDetailConfirmFragment instance) {
    // A null fragment is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
      instance.eventBus = bus.get();
      instance.presenter = presenter.get();
      instance.bookId = bookId.get();
    }
  }

  public static MembersInjector<BookDetailConfirmFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<BookDetailContract.Presenter> presenter,
      Provider<String> bookId) {
    return (MembersInjector<BookDetailConfirmFragment>) (new BookDetailFragment_MembersInjector(fragmentInjector, bus, presenter, bookId));
  }
}
