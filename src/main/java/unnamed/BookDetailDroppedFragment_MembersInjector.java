/*
 * Injects a BookDetailDroppedFragment with the child fragment injector, the Otto event bus and its
 * presenter, calling get() on the bus and presenter providers at each injection. The static create
 * returns a new injector typed as MembersInjector.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class BookDetailDroppedFragment_MembersInjector implements MembersInjector<BookDetailDroppedFragment> {
  /**
   * Set to true in the static block, which makes every constructor guard short-circuit to false,
   * so null providers pass through.
   */
  private static final boolean $assertionsDisabled;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<Bus> bus;
  private final Provider<BookDetailDroppedContract.Presenter> presenter;

  static {
    $assertionsDisabled = true;
  }

  public BookDetailDroppedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<BookDetailDroppedContract.Presenter> presenter) {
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
  }

  @Override
  public void injectMembers(BookDetailDroppedFragment instance) {
    // Rejects a null target with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
      instance.eventBus = bus.get();
      instance.presenter = presenter.get();
    }
  }

  public static MembersInjector<BookDetailDroppedFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<Bus> bus,
      Provider<BookDetailDroppedContract.Presenter> presenter) {
    return (MembersInjector<BookDetailDroppedFragment>) (new BookDetailDroppedFragment_MembersInjector(fragmentInjector, bus, presenter));
  }

}
