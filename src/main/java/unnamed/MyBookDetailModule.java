/*
 * Supplies the book detail screen's bindings: the book id string is read from the activity intent,
 * and six presenter interfaces are each bound to one concrete presenter class. provideBookId
 * delegates to a shared BookIdProvider instance, whose extractBookId checks both the activity
 * argument and the extra for null.
 */
package unnamed;

import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;

import dagger.Binds;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public abstract class MyBookDetailModule {

    @dagger.Module
    public static final class BookIdProvider {

        private BookIdProvider() {}

        @Provides
        public final String extractBookId(MyBookDetailActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");

            // If the intent lacks the "BookId" extra, getStringExtra returns null and the check
            // below throws. The activity must therefore be started with that extra.
            String stringExtra = activity.getIntent().getStringExtra("BookId");
            Intrinsics.checkExpressionValueIsNotNull(stringExtra, "activity.intent.getStringExtra(\"BookId\")");

            return stringExtra;
        }
    }

    public static final BookIdProvider bookIdProvider = new BookIdProvider();

    @Provides
    public static final String provideBookId(MyBookDetailActivity activity) {
        return bookIdProvider.extractBookId(activity);
    }

    @Binds
    public abstract MyBookDetailContract.Presenter bindPresenter(BookingPresenter presenter);

    @Binds
    public abstract BookDetailContract.Presenter bindFeedbackFactory(BookDetailPresenter presenter);

    @Binds
    public abstract BookDetailDowContract.Presenter bindItemFactory(BookDetailDowPresenter presenter);

    @Binds
    public abstract BookDetailDroppedContract.Presenter bindSharingFactory(BookDetailDroppedPresenter presenter);

    @Binds
    public abstract BookDetailPobContract.Presenter bindReviewFactory(BookDetailPobPresenter presenter);

    @Binds
    public abstract BookDetailContract2.BookDetailPresenter bindNoteFactory(BookDetailWtfPresenter presenter);
}
