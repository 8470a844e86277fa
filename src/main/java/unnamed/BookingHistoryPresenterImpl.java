/*
 * Fetches a user's booking history and hands the raw batch response to the view.
 * fetchBookingHistory builds a JSON request from the start offset, the user id and the
 * repository's country, subscribes on the io scheduler and delivers on the ui scheduler. Stream
 * errors go to EmptyErrorHandler, which ignores them. Exceptions thrown while building or
 * subscribing are only printed.
 */
package unnamed;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import javax.inject.Inject;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BookingHistoryPresenterImpl extends BasePresenter<BookingHistoryContract.BookingHistoryView> implements BookingHistoryContract.BookingHistoryPresenter {
    private static final String TAG = "my-booking";
    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;
    public static final BookingHistoryPresenterImpl.Companion Companion = new BookingHistoryPresenterImpl.Companion((DefaultConstructorMarker) null);

    @Inject
    public BookingHistoryPresenterImpl(DataRepository mRepository, SchedulerProvider mSchedulerProvider) {
        repository = mRepository;
        schedulerProvider = mSchedulerProvider;
    }

    @Override
    public void attach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.attach(context);
    }

    @Override
    public boolean isDriverMode() {
        return repository.isDriverMode();
    }

    @Override
    public void fetchBookingHistory(int start, int userId) {
        try {
            JSONObject paramS = new JSONObject();
            paramS.put("start", start);
            paramS.put("userId", userId);
            paramS.put("fleetId", repository.getCountry());
            paramS.put("status", 1);
            paramS.put("num", userId);
            paramS.put("isDriver", false);

            repository.listTicketsByStatus(paramS)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe((Consumer) (new Consumer() {
                        @Override
                        public void accept(Object p1) {
                            this.onResponse((BatchResponse) p1);
                        }

                        // The response is dropped when no view is attached.
                        public final void onResponse(BatchResponse response) {
                            BookingHistoryContract.BookingHistoryView view = getView();
                            if (view != null) {
                                Intrinsics.checkExpressionValueIsNotNull(response, "response");
                                view.showHistory(response);
                            }

                        }
                    }), (Consumer) EmptyErrorHandler.INSTANCE);
        } catch (Exception e) {
            // Catches a JSONException from building the request and anything thrown while
            // subscribing; the view then receives nothing.
            ThrowableExtension.printStackTrace((Throwable) e);
        }
    }

    /**
     * Empty holder with no members; the marker constructor just calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
