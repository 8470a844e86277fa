/*
 * Supplies pages of bookings to the BookNow view, preferring rows the repository already stores
 * and falling back to the network. fetchBookings reads the page at a given offset from the
 * repository. An empty page leads to loadBookings, which sends skip and limit as JSON on the io
 * scheduler and saves the returned bookings and reservations to the repository. On the ui
 * scheduler it then hands the view the requested page, read back from the repository. A failed
 * request gives the view an empty list, and the first attach while the presenter is active loads
 * the first 20 bookings once.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class BookNowPresenterImpl extends BasePresenter<BookNowContract.BookNowView> implements BookNowContract.BookNowPresenter {
    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;

    public final DataRepository getRepository() {
        return this.repository;
    }

    @Override
    public boolean isNotificationsEnabled() {
        return repository.isNotificationsEnabled();
    }

    @Override
    public boolean isDriverMode() {
        return repository.isDriverMode();
    }

    @Override
    public String getWaitingForProcessLabel() {
        return repository.getWaitingForProcessLabel();
    }


    @Inject
    public BookNowPresenterImpl(DataRepository mRepository, SchedulerProvider mSchedulerProvider) {
        repository = mRepository;
        schedulerProvider = mSchedulerProvider;
    }

    /**
     * Loads offset 0 with limit 20 only while the active flag is set, then clears the flag, so a
     * later attach of the same presenter does not fetch again.
     */
    @Override
    public void attach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.attach(context);
        if (isActive()) {
            fetchBookings(0, 20);
            setActive(false);
        }
    }

    /**
     * page is an offset, since the fragment passes 0, 20, 40. A non-empty stored page is shown
     * without a network call, and when no view is attached that page is dropped.
     */
    @Override
    public void fetchBookings(final int page, int pageSize) {
        List<Book> cachedBookings = repository.getTripsPage(page, pageSize);
        if (cachedBookings.isEmpty()) {
            loadBookings(page, pageSize);
        } else {
            BookNowContract.BookNowView view = this.getView();
            if (view != null) {
                view.showBooks(cachedBookings);
            }

        }
    }

    private final void loadBookings(final int skip, final int limit) {
        JSONObject object = new JSONObject();

        try {
            object.put("limit", limit);
            object.put("skip", skip);
        } catch (JSONException e) {
            // Rethrows the checked JSONException unchecked, so the method needs no throws clause.
            throw sneakyThrow(e);
        }

        Disposable disposable = this.repository.getLeaderboard(object)
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object p1) {
                        this.onBookingsLoaded((BookingsResponse) p1);
                    }

                    // Bookings come first, then reservations, and each is skipped when null. If
                    // both are empty, the empty list goes straight to the view. Otherwise the view
                    // gets the repository's page at skip and limit, not the raw response. Example:
                    // skip 20 and limit 20 with 5 bookings and 3 reservations saves 8 trips, then
                    // shows whatever the repository returns for offset 20.
                    public final void onBookingsLoaded(BookingsResponse response) {
                        ArrayList cached = new ArrayList();
                        if (response.getBooking() != null) {
                            List bookings = response.getBooking();
                            if (bookings == null) {
                                Intrinsics.throwNpe();
                            }

                            cached.addAll((Collection) bookings);
                        }

                        if (response.getReservation() != null) {
                            List reservations = response.getReservation();
                            if (reservations == null) {
                                Intrinsics.throwNpe();
                            }

                            cached.addAll((Collection) reservations);
                        }

                        repository.saveTrips((List) cached);
                        if (cached.isEmpty()) {
                            BookNowContract.BookNowView view = getView();
                            if (view != null) {
                                view.showBooks((List) cached);
                            }

                        } else {
                            List pageBooks = repository.getTripsPage(skip, limit);
                            BookNowContract.BookNowView view = getView();
                            if (view != null) {
                                view.showBooks(pageBooks);
                            }

                        }
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object p1) {
                        this.onError((Throwable) p1);
                    }

                    // Any error gives the view an empty list, which stops the fragment's refresh
                    // spinner and clears its loading flag.
                    public final void onError(Throwable e) {
                        BookNowContract.BookNowView view = getView();
                        if (view != null) {
                            view.showBooks((List) (new ArrayList()));
                        }

                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mRepository.getAllBookin…List())\n                }");
        // The subscription is handed to the base presenter through addDisposable.
        this.addDisposable(disposable);
    }

    @Override
    public void resetCache() {
        repository.resetCache();
    }

    // rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
