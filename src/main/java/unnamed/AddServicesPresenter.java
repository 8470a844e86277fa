/*
 * Looks up books for the services screen and triggers the view's dismiss2 when it is attached
 * while active. attach clears the active flag before calling the view, so a later attach does
 * nothing more until the flag is set again.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class AddServicesPresenter extends BasePresenter<AddServicesContract.View2> implements AddServicesContract.Presenter {
    private final BookRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Override
    public Book getBookDetails(String bookId) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        // Throws on a null id. A null from getTrip reaches the fragment, which then finishes its
        // activity.
        return this.repository.getTrip(bookId);
    }

    @Override
    public void attach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.attach(context);
        if (this.isActive()) {
            this.setActive(false);
            AddServicesContract.View2 view = (AddServicesContract.View2)this.getView();
            if (view != null) {
                view.dismiss2();
            }
        }
    }

    @Inject
    public AddServicesPresenter(BookRepository repository, SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }
}
