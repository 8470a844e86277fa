/*
 * Supplies the book id of a BookUpdateActivity by delegating to BookUpdateModule.provideBookId on
 * each get().
 */
package unnamed;

import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookIdFactory2 implements Factory {
  private final Provider<BookUpdateActivity> activityProvider;

  public BookIdFactory2(Provider<BookUpdateActivity> activityProvider2) {  
    assert activityProvider2 != null;
    this.activityProvider = activityProvider2;
  }

  @Override
  public Object get() {  
    return provideBookId();
  }

  public String provideBookId() {
    // A missing "BookId" extra already throws inside the module; this check adds a
    // NullPointerException for any other null result.
    return Preconditions.checkNotNull(BookUpdateModule.provideBookId(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Provider<BookUpdateActivity> activityProvider2) {  
    return new BookIdFactory2(activityProvider2);
  }
}
