package unnamed;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for reporting a book; each report request runs on the io scheduler and its result is
 * delivered on the main scheduler.
 */
public final class ReportBookPresenter extends BasePresenter<ReportBookContract.View> implements ReportBookContract.Presenter {

    private final BookRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public ReportBookPresenter(BookRepository repository, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");

        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Loads the book.
     *
     * @param bookId Book Id.
     * @return Book.
     */
    @Override
    public Book loadBook(String bookId) {
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");

        return repository.getTrip(bookId);
    }

    /**
     * Performs the call to the report a book service.
     *
     * @param bookId Book Id.
     * @param reasonCode Value passed to the request builder together with the book id.
     * @param reasonId Integer value representing the selected reason for the report.
     * @param reason  String value for inserting additional details regarding the report.
     */
    @Override
    public void reportBook(String bookId, String reasonCode, int reasonId, String reason) {
        try {
            Intrinsics.checkParameterIsNotNull(reason, "reason");

            // reasonCode and bookId are checked here rather than on entry, so a null value only
            // fails once the reason check has passed.
            if (reasonCode == null) {
                Intrinsics.throwNpe();
            }
            if (bookId == null) {
                Intrinsics.throwNpe();
            }
            // The reasonCode key is set from the int reasonId, not from the reasonCode string
            // passed to the request builder.
            JSONObject request = ProfileRequestBuilder.instance.buildRequest(reasonCode, bookId).put("reasonCode", reasonId).put("reason", reason);

            ReportBookContract.View view = getView();
            // showLoading runs before the request is subscribed; either outcome below tells the
            // view, so the loading state ends on success and on failure.
            if (view != null) view.showLoading();

            // Registered with addDisposable so the subscription can be released together with the
            // presenter.
            addDisposable(repository
                    .cancelBooking(request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                            result -> {
                                // The view is fetched again on delivery, since it may have been
                                // detached while the request was running.
                                ReportBookContract.View v = getView();
                                if (v != null) v.onReportSent();
                            },
                            error -> {
                                ReportBookContract.View v = getView();
                                if (v != null) v.onReportFailed();
                            }
                    )
            );
        } catch (JSONException e) {
            // Rethrows the JSONException unwrapped, so callers get the checked exception even
            // though reportBook does not declare it.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
