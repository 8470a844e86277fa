/*
 * Drives the book detail view by sending repository requests and turning each result into a view
 * call. Each request subscribes on the scheduler provider's io scheduler, delivers on its ui
 * scheduler, and registers its Disposable through addDisposable. A destination change takes two
 * steps: handleIntent stores the destination and an estimated fare, then either applies the change
 * at once or shows a confirmation, which openChapter later completes through updateDestination.
 * Every callback re-reads getView() and skips the view call when it is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.mivitra.barg.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class BookingPresenter extends BasePresenter<MyBookDetailContract.View2> implements MyBookDetailContract.Presenter {

    /**
     * Fare from the latest estimate in handleIntent, or null when none came back;
     * updateDestination prefers its type rate over the book's.
     */
    private FareDetails fare;
    /**
     * Destination read by the last handleIntent call; openChapter reuses it and does nothing while
     * it is null.
     */
    private PlaceLocation destination;
    private final BookRepository repository;

    private final SchedulerProvider schedulerProvider;

    @Inject
    public BookingPresenter(
            BookRepository repository,
            SchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * These accessors let the anonymous callbacks below reach the repository and the schedulers.
     */
    public final BookRepository getRepository() {
        return repository;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    /**
     * This flag and the flags and strings that follow are read from the repository getter named in
     * each body, with nothing cached here.
     */
    @Override
    public boolean isDownloaded() {
        return repository.isFirstLaunch();
    }

    @Override
    public boolean canDownload() {
        return repository.isBiometricEnabled();
    }

    @Override
    public String getTitle() {
        return repository.getWaitingForProcessLabel();
    }

    @Override
    public boolean isFavorite() {
        return repository.isDriverMode();
    }

    @Override
    public boolean isReading() {
        return repository.isSynced();
    }

    @Override
    public String getBookId() {
        return repository.getAvatarUrl();
    }

    @Override
    public String getAuthor() {
        return repository.getLanguage();
    }

    @Override
    public String getCoverUrl() {
        return repository.getCurrency();
    }

    @Override
    public Book loadBook(String bookID) {
        return repository.getTrip(bookID);
    }

    /**
     * Both go through subscribeBook: removeTag passes true, which calls repository.subscribe, and
     * openSeries passes false, which calls unSubscribe.
     */
    @Override
    public void removeTag(String userId) {
        subscribeBook(userId, true);
    }

    @Override
    public void openSeries(String driverUserId) {
        subscribeBook(driverUserId, false);
    }

    /**
     * Simple view relays: openShare shows the text as a message and onBookTapped shows the id as a
     * title; nothing happens when no view is attached.
     */
    @Override
    public void openShare(String copy) {
        MyBookDetailContract.View2 view = getView();
        if (view != null)
            view.showMessage(copy);
    }

    @Override
    public void onBookTapped(String bookId) {
        MyBookDetailContract.View2 view = getView();
        if (view != null)
            view.showTitle(bookId);
    }

    @Override
    public void handleIntent(Intent intent, boolean isPickUp, String bookId) {
        // A null intent, or an extra of another type, leaves destination null; this also clears
        // any destination kept from an earlier call, and the method then does nothing more.
        Serializable serializable = null;
        if (intent != null) {
            serializable = intent.getSerializableExtra("destination");
        }
        destination = (serializable instanceof PlaceLocation ? (PlaceLocation) serializable : null);
        if (destination != null) {
            // Records the isPickUp flag on the location itself, so it travels with the location
            // into updateDestination.
            destination.setFrom(isPickUp);
            // Copied to a final local because the map declared next shadows the destination field
            // inside this block, and the callbacks still need the location.
            final PlaceLocation location2 = destination;
            // Request body shape: bookId, pegasus set to true, and a nested destination map whose
            // geo entry holds the location's geo array.
            HashMap<String, Object> param = new HashMap<>();
            Map<String, Object> destination = new HashMap<>();
            double[] geo = location2.getGeo();
            // A missing geo array or a null bookId throws a NullPointerException here, after the
            // destination field has already been set.
            if (geo == null) {
                Intrinsics.throwNpe();
            }
            destination.put("geo", geo);
            if (bookId == null) {
                Intrinsics.throwNpe();
            }
            param.put("bookId", bookId);
            param.put("pegasus", true);
            param.put("destination", destination);
            final MyBookDetailContract.View2 view = getView();
            // onStart2 is shown before the request is sent; the error path below answers it with
            // onStop2.
            if (view != null)
                view.onStart2();
            Disposable disposable = repository.getSavedCards(param, repository.getDeviceId())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new Consumer() {
                @Override
                public void accept(Object t) {
                    handleEta((EtaResponse) t);
                }

                public final void handleEta(EtaResponse response) {
                    EtaResponse.EtaFare eta = response.getEta();
                    FareDetails fare = null;
                    if (eta != null) {
                        fare = eta.getFare();
                    }
                    // Overwritten on every response, so a response without an eta clears a fare
                    // left by an earlier call.
                    BookingPresenter.this.fare = fare;
                    // An estimate that is not the actual fare is shown for confirmation, and the
                    // update waits for openChapter. An actual fare, or no fare at all, applies the
                    // destination immediately. For example, actualFare false with an eta fare
                    // shows the confirm_change_destination text with the formatted amount.
                    if (!response.getActualFare() && fare != null) {
                        String currencyIso = fare.getCurrencyISO();
                        String amountFare = CurrencyFormatter.INSTANCE.format(currencyIso, fare.getEtaFare());

                        Context context = BookingPresenter.this.getContext();
                        // A presenter without a context throws a NullPointerException inside this
                        // callback.
                        if (context == null) {
                            Intrinsics.throwNpe();
                        }
                        String title = context.getString(R.string.confirm_change_destination, amountFare);

                        MyBookDetailContract.View2 view = BookingPresenter.this.getView();
                        if (view != null)
                            view.showSubtitle(title);
                    } else {
                        updateDestination(location2, bookId);
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) {
                    handleError(throwable);
                }

                public final void handleError(Throwable error) {
                    MyBookDetailContract.View2 view = BookingPresenter.this.getView();
                    if (view != null)
                        view.onStop2();
                }
            });

            // Throws IllegalStateException if subscribe returned null; the same check follows each
            // subscribe in this class.
            Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
            addDisposable(disposable);
        }
    }

    @Override
    public void openChapter(String bookId) {
        // Completes a change the user confirmed, reusing the destination and the fare kept by
        // handleIntent.
        final PlaceLocation location2 = destination;
        if (location2 != null) {
            MyBookDetailContract.View2 view = getView();
            if (view != null)
                view.onStart2();
            updateDestination(location2, bookId);
        }
    }

    private final void updateDestination(final PlaceLocation destination, final String bookId) {
        try {
            // A null bookId, or an id the repository has no book for, ends here without a request
            // or any further view call.
            if (bookId != null) {
                final Book book = loadBook(bookId);
                if (book == null) return;

                // The body is the destination serialized by Gson, plus bookId and the book's
                // fleetId; a JSONException from parsing or put is rethrown unchecked through
                // sneakyThrow.
                JSONObject param = new JSONObject(new Gson().toJson(destination));
                param.put("bookId", bookId);
                param.put("fleetId", book.getFleetId());

                Disposable disposable = repository.updateDestination(param)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleResponse((DestinationResponse) o);
                    }

                    public final void handleResponse(DestinationResponse response) {
                        // Return code 1 means success; any other code ends with dismiss2, as an
                        // error does.
                        if (1 == response.getReturnCode()) {
                            MyBookDetailContract.View2 view = getView();
                            if (view != null)
                                view.onDestroy2();

                            BookingPresenter.this.getRepository().setLocationIfNotSet(bookId, destination);

                            // The book's eta type rate is the default; a stored fare overrides it
                            // and its rate is also saved under the booking id. For example, a book
                            // rate of 2 and a fare type rate of 3 show the item with 3 and store
                            // 3.
                            int rate = book.getEtaTypeRate();
                            FareDetails etaItem = fare;
                            if (etaItem != null) {
                                rate = etaItem.getTypeRate();
                                BookingPresenter.this.getRepository().putIntValue(bookId, etaItem.getTypeRate());
                            }

                            MyBookDetailContract.View2 view2 = BookingPresenter.this.getView();
                            if (view2 != null)
                                view2.showItem(destination, rate);
                            return;
                        }

                        MyBookDetailContract.View2 view2 = BookingPresenter.this.getView();
                        if (view2 != null)
                            view2.dismiss2();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public final void handleError(Throwable error) {
                        MyBookDetailContract.View2 view = getView();
                        if (view != null)
                            view.dismiss2();
                    }
                });

                Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
                addDisposable(disposable);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final void subscribeBook(String userId, boolean subscribe) {
        // Both endpoints get the same parameter shape. Results are dropped by NoOpConsumer and
        // errors by SubscribeErrorIgnorer, so the view is never told the outcome.
        JSONObject param = ConstantsInformer.instance.build(userId);

        Disposable disposable = (subscribe ? repository.subscribe(param) : repository.unSubscribe(param))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

                .subscribe(NoOpConsumer.INSTANCE, SubscribeErrorIgnorer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "sub.subscribeOn(schedule…     .subscribe({ }, { })");
        addDisposable(disposable);
    }

    @Override
    public void openAuthor(final String userId) {
        JSONObject param = ConstantsInformer.instance.build(userId);
        Disposable disposable = repository.getTrackingDriver(param)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) {
                        handleCurrencyRates((CurrencyRatesResponse) t);
                    }

                    public final void handleCurrencyRates(CurrencyRatesResponse response) {
                        // Only return code 1 updates the view; other codes, and errors, which
                        // CurrentLocationErrorIgnorer swallows, leave it untouched.
                        if (1 == response.getReturnCode()) {
                            MapFocusRequest mapFocus = new MapFocusRequest();
                            // cur is read as a latitude and longitude pair. A non-null array
                            // shorter than two elements throws ArrayIndexOutOfBoundsException, and
                            // a null one leaves latitude and longitude unset.
                            double[] cur = response.getCur();
                            if (cur != null) {
                                mapFocus.setLat(cur[0]);
                                mapFocus.setLon(cur[1]);

                            }
                            mapFocus.setFocusDirection(true);
                            mapFocus.setUserId(userId);

                            MyBookDetailContract.View2 view = getView();
                            if (view != null)
                                view.showBook(mapFocus);
                        }
                    }
                }, CurrentLocationErrorIgnorer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }


    @Override
    public void saveReview(String bookId, String reviewReason) {
        // Both arguments are required; a null throws NullPointerException before any request is
        // built.
        if (bookId == null) {
            Intrinsics.throwNpe();
        }
        if (reviewReason == null) {
            Intrinsics.throwNpe();
        }
        JSONObject param = ConstantsInformer.instance.build(bookId, reviewReason);
        Disposable disposable = repository.getCancelAmount(param)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleStatus((PriceInfo) o);
                    }

                    public final void handleStatus(PriceInfo response) {
                        // Success and failure both call onDestroy2 before showRating; the failure
                        // path below passes null instead of a response.
                        MyBookDetailContract.View2 view = getView();
                        if (view != null)
                            view.onDestroy2();

                        MyBookDetailContract.View2 view2 = getView();
                        if (view2 != null)
                            view2.showRating(response);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public final void handleError(Throwable error) {
                        MyBookDetailContract.View2 view = getView();
                        if (view != null)
                            view.onDestroy2();

                        MyBookDetailContract.View2 view2 = getView();
                        if (view2 != null)
                            view2.showRating((PriceInfo) null);
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }

    @Override
    public void reportBookWithCode(String bookId, String comment, int code) {
        // Only bookId is checked; a null comment goes to the parameter builder as is.
        if (bookId == null) {
            Intrinsics.throwNpe();
        }
        JSONObject param = ConstantsInformer.instance.build(bookId, comment, code);
        Disposable disposable = repository.getFleetInfo(param)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleBook((MapInfo) o);
                    }

                    public final void handleBook(MapInfo response) {
                        MyBookDetailContract.View2 view = BookingPresenter.this.getView();
                        if (view != null)
                            view.showCover(response);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    // Errors reach the view as showCover(null), so showCover has to accept null.
                    public final void handleError(Throwable error) {
                        MyBookDetailContract.View2 view = BookingPresenter.this.getView();
                        if (view != null)
                            view.showCover((MapInfo) null);
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
        addDisposable(disposable);
    }

    @Override
    public void updateNote(String note, String bookId) {
        try {
            JSONObject param = new JSONObject();
            // org.json drops the key when put is given a null value, so a null note is sent as a
            // body without a note entry.
            param.put("note", note);
            param.put("bookId", bookId);
            Disposable disposable = repository.editBookingNote(param)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object obj) {
                            handleNote((NoteResponse) obj);
                        }

                        public final void handleNote(NoteResponse response) {
                            // On return code 1, the response gets the note that was sent, the view
                            // shows it, and the note is saved under the booking id; other codes,
                            // and errors swallowed by NoteErrorIgnorer, change nothing.
                            if (1 == response.getReturnCode()) {
                                response.setNote(note);
                                MyBookDetailContract.View2 view = BookingPresenter.this.getView();
                                if (view != null)
                                    view.showAuthor(response);

                                // A null bookId throws here, after showAuthor has already run.
                                if (bookId == null) {
                                    Intrinsics.throwNpe();
                                }
                                BookingPresenter.this.getRepository().putKeyValue(bookId, note);
                            }
                        }
                    }, NoteErrorIgnorer.INSTANCE);

            Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
            addDisposable(disposable);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onSearch(String query) {
        MyBookDetailContract.View2 view = getView();
        if (view != null)
            view.showWarning(query);
    }

    @Override
    public void addTags(String start, String[] end) {
        // Requests directions from start through the end points, using the client from
        // getClientConfig. The response is cast to DirectionsResult for showShareDialog, so any
        // other ApiResponse type throws ClassCastException.
        getClientConfig(repository).directionsWithWaypoints(start, end, true, new MapProviderCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                MyBookDetailContract.View2 view = BookingPresenter.this.getView();
                if (view != null)
                    view.showShareDialog((DirectionsResult) response);
            }

            @Override
            public void onStart() {
                // Discards the current client config and fetches a new map token with this
                // presenter's repository and schedulers.
                BookingPresenter.this.setClientConfig((MapProviderApi)null);
                fetchMapToken(BookingPresenter.this.getRepository(), BookingPresenter.this.getSchedulerProvider());
            }

            @Override
            public void onComplete() {
                // onStop2 is sent on completion; onFailure does nothing beyond its null check.
                MyBookDetailContract.View2 view = BookingPresenter.this.getView();
                if (view != null)
                    view.onStop2();
            }

            @Override
            public void onFailure(String error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
            }
        });
    }


    @Override
    public void refresh() {
        MyBookDetailContract.View2 view = getView();
        if (view != null)
            view.showEmptyState();
    }

    @Override
    public boolean isAvailable() {
        MyBookDetailContract.View2 view = getView();
        // Reports false while no view is attached, otherwise the view's loading flag.
        return view != null ? view.isLoading() : false;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at each call, so no throws clause is needed. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
        // method never returns normally.
        throw (T) throwable;
    }
}
