/*
 * Binds AddServicesPresenter as the services presenter and reads the book id and update type from
 * the launching BookUpdateActivity's intent. The static provider methods hand off to the single
 * Companion instance, which holds the logic.
 */
package unnamed;

import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;

import dagger.Binds;
import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public abstract class BookUpdateModule {
  public static final BookUpdateModule.BookUpdateModuleCompanion Companion = new BookUpdateModule.BookUpdateModuleCompanion(null);

  // Static entry points delegating to the companion object.
  @Provides
  public static final String provideBookId(BookUpdateActivity activity) {
    return Companion.provideBookId(activity);
  }

  @Provides
  public static final int provideBookType(BookUpdateActivity activity) {
    return Companion.provideBookType(activity);
  }

  @Binds
  public abstract AddServicesContract.Presenter bindPresenter(AddServicesPresenter presenter);

  @dagger.Module
  public static final class BookUpdateModuleCompanion {
    @Provides
    public final String provideBookId(BookUpdateActivity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      // The "BookId" extra must be present; if it is missing, the next check throws
      // IllegalStateException.
      String bookId = activity.getIntent().getStringExtra("BookId");
      Intrinsics.checkExpressionValueIsNotNull(bookId, "activity.intent.getStringExtra(\"BookId\")");
      return bookId;
    }

    @Provides
    public final int provideBookType(BookUpdateActivity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      // A missing "type" extra falls back to 0.
      return activity.getIntent().getIntExtra("type", 0);
    }

    private BookUpdateModuleCompanion() {
    }

    /**
     * Extra constructor used only to create Companion; the marker argument is ignored.
     */
    public BookUpdateModuleCompanion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
