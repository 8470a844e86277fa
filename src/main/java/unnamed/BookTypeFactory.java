/*
 * Supplies the update type of a BookUpdateActivity by boxing the int returned from
 * BookUpdateModule.provideBookType.
 */
package unnamed;

import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookTypeFactory implements Factory {
  private final Provider<BookUpdateActivity> activityProvider;

  public BookTypeFactory(Provider<BookUpdateActivity> activityProvider2) {  
    assert activityProvider2 != null;
    this.activityProvider = activityProvider2;
  }

  @Override
  public Object get() {  
    return provideBookType();
  }

  public Integer provideBookType() {
    // Boxing a primitive never yields null, so this check cannot fail; an intent without "type"
    // yields 0.
    return Preconditions.checkNotNull(Integer.valueOf(BookUpdateModule.provideBookType(activityProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<BookUpdateActivity> activityProvider2) {  
    return new BookTypeFactory(activityProvider2);
  }
}
