/*
 * Fills the injectable fields of a BookUpdateActivity from seven providers stored at construction.
 * injectBookUpdateActivity sets the support and framework fragment injectors first. It then sets
 * the session manager, bus and services presenter, and finally the book id and the update mode.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class BookUpdateActivityInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector;

  private final Provider<ConnectionManager> navigator;

  private final Provider<Bus> bus;

  private final Provider<AddServicesContract.Presenter> presenter;

  private final Provider<String> bookId;

  /**
   * Supplies the value stored in updateMode.
   */
  private final Provider<Integer> bookType;

  public BookUpdateActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector2,
      Provider<ConnectionManager> navigator2,
      Provider<Bus> bus2,
      Provider<AddServicesContract.Presenter> presenter2,
      Provider<String> bookId2,
      Provider<Integer> bookType2) {  
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces
    // later, at its first get().
    assert androidInjector2 != null;
    this.androidInjector = androidInjector2;
    assert frameworkInjector2 != null;
    this.frameworkInjector = frameworkInjector2;
    assert navigator2 != null;
    this.navigator = navigator2;
    assert bus2 != null;
    this.bus = bus2;
    assert presenter2 != null;
    this.presenter = presenter2;
    assert bookId2 != null;
    this.bookId = bookId2;
    assert bookType2 != null;
    this.bookType = bookType2;
  }

  public static MembersInjector<BookUpdateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector2,
      Provider<ConnectionManager> navigator2,
      Provider<Bus> bus2,
      Provider<AddServicesContract.Presenter> presenter2,
      Provider<String> bookId2,
      Provider<Integer> bookType2) {  
      return new BookUpdateActivityInjector(androidInjector2, frameworkInjector2, navigator2, bus2, presenter2, bookId2, bookType2);
  }

  @Override
  public void injectMembers(Object instance) {
    // An instance of the wrong type fails with ClassCastException.
    injectBookUpdateActivity((BookUpdateActivity) instance);
  }

  public void injectBookUpdateActivity(BookUpdateActivity instance) {
    // A null instance throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkInjector);
    instance.sessionManager = navigator.get();
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
    // The id is resolved on every injection. If the id provider fails, injection stops here, after
    // the presenter has already been set.
    instance.bookId = bookId.get();
    // Set last, so updateMode is filled only once every earlier field has been injected.
    instance.updateMode = bookType.get();
  }
}
