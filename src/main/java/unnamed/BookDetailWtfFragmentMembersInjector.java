/*
 * Fills a BookDetailWtfFragment's injected fields from four providers, reading each once per
 * injection. injectFields sets the child fragment injector first, then the event bus, the
 * presenter and the book id in that order. injectMembers is the untyped entry point and casts its
 * target, and create is a static shortcut for the constructor.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BookDetailWtfFragmentMembersInjector implements MembersInjector {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BookDetailContract2.BookDetailPresenter> presenterProvider;

  private final Provider<String> bookIdProvider;

  public BookDetailWtfFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<BookDetailContract2.BookDetailPresenter> presenterProvider,
      Provider<String> bookIdProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert bookIdProvider != null;
    this.bookIdProvider = bookIdProvider;
  }

  public void injectFields(BookDetailWtfFragment instance) {
    // A null target fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
    instance.eventBus = busProvider.get();
    instance.presenter = presenterProvider.get();
    // Replaces the fragment's constructor default; onViewCreated can still replace it again from
    // saved state.
    instance.bookId = bookIdProvider.get();
  }

  @Override
  public void injectMembers(Object target) {
    injectFields((BookDetailWtfFragment) target);
  }

  public static MembersInjector<BookDetailWtfFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<BookDetailContract2.BookDetailPresenter> presenterProvider,
      Provider<String> bookIdProvider) {
    return new BookDetailWtfFragmentMembersInjector(fragmentInjectorProvider,
        busProvider,
        presenterProvider,
        bookIdProvider);
  }
}
