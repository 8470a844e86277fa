/*
 * Drives the notification screen. It builds JSON request bodies, sends them through the data
 * repository on the io scheduler, and reports progress, lists, a single notification or the empty
 * state to the view on the ui scheduler. The loadState flag tracks which screen is up: opening or
 * reading a notification switches it to the single view, and a successful list load switches it
 * back. isAvailable uses the flag either to step back to the list state or to show the error
 * state. Every view call checks getView first, so while no view is attached, callbacks only update
 * state.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NotificationContract.NotificationPresenter;
import unnamed.NotificationContract.NotificationView;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPresenterImpl extends BasePresenter<NotificationView> implements NotificationPresenter {

    public static final Companion companion = new Companion(null);

    /**
     * Source of the inbox requests and the user data, also read once in the constructor for the
     * time format.
     */
    private final DataRepository repository;

    private final SchedulerProvider schedulerProvider;

    private final boolean is24HourFormat;

    // 1 while the list is shown, 2 while a single notification is shown
    private int loadState = 1;

    @Override
    public boolean is24HourFormat() {
        return this.is24HourFormat;
    }

    /**
     * Shows the empty state instead of reloading, so entries only reappear after another
     * loadNotifications call.
     */
    public void resetLoadState() {
        this.loadState = 1;
        NotificationView view = (NotificationView) this.getView();
        if (view != null) {
            view.showEmptyState();
        }
    }

    /**
     * In the single-notification state it steps back to the list state and returns true without
     * asking the superclass. In any other state it shows the error state and returns whatever
     * BasePresenter.isAvailable returns.
     */
    @Override
    public boolean isAvailable() {
        boolean handled = true;
        if (this.loadState != 2) {
            NotificationView view = (NotificationView) this.getView();
            if (view != null) {
                view.showErrorState();
            }

            return super.isAvailable();
        } else {
            this.resetLoadState();
            return handled;
        }
    }


    /**
     * Only unread notifications cause a request; for a read one the method does nothing and leaves
     * loadState and the view unchanged. The body carries the notification id and the userId from
     * repository.getVehicle().
     */
    @Override
    @SuppressLint(value = {"CheckResult"})
    public void readNotification(final Notification notification) {
        try {
            Intrinsics.checkParameterIsNotNull(notification, "notification");
            if (!notification.isRead()) {
                JSONObject body = new JSONObject();
                body.put("id", notification.get_id());
                UserInfo userInfo = repository.getVehicle();
                // A null UserInfo throws a NullPointerException here, before progress is shown or
                // any request is sent.
                if (userInfo == null) {
                    Intrinsics.throwNpe();
                }

                body.put("userId", userInfo.getUserId());
                NotificationView view = (NotificationView) this.getView();
                if (view != null) {
                    view.showProgress();
                }

                // The request runs on the io scheduler and both callbacks run on the ui scheduler,
                // which is why they can call the view directly.
                this.repository.readInbox(body).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer) (new Consumer() {
                    @Override
                    public final void accept(Object result) {
                        // On success the screen switches to the single-notification state and
                        // shows the notification that was passed in, not data from the response.
                        loadState = 2;
                        NotificationView view = (NotificationView) getView();
                        if (view != null) {
                            view.hideProgress();
                        }

                        view = (NotificationView) getView();
                        if (view != null) {
                            view.showNotification(notification);
                        }
                    }
                }), (Consumer) (new Consumer() {
                    // A failure only hides the progress indicator; loadState stays as it was and
                    // the view is not told of the error.
                    public final void handleError(Throwable error) {
                        NotificationView view = (NotificationView) getView();
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void accept(Object error) {
                        this.handleError((Throwable) error);
                    }
                }));
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, and rethrow passes it, or any
            // other throwable, up unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Opens a notification locally without sending any request, and sets the single-notification
     * state so that a later isAvailable returns to the list.
     */
    @Override
    public void onNotificationClicked(Notification notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        this.loadState = 2;
        NotificationView view = (NotificationView) this.getView();
        if (view != null) {
            view.showNotification(notification);
        }

    }

    /**
     * Requests the inbox entries from from to to. The body also carries fleetId from
     * repository.getCountry() and the userId, and a null user throws just as in readNotification.
     */
    @Override
    @SuppressLint(value = {"CheckResult"})
    public void loadNotifications(int from, int to) {
        try {
            JSONObject body = new JSONObject();
            // appType is always sent as "passenger".
            body.put("appType", "passenger");
            body.put("end", to);
            body.put("fleetId", repository.getCountry());
            body.put("start", from);
            UserInfo userInfo = repository.getVehicle();
            if (userInfo == null) {
                Intrinsics.throwNpe();
            }

            body.put("userId", userInfo.getUserId());
            NotificationView view = (NotificationView) this.getView();
            if (view != null) {
                view.showProgress();
            }

            this.repository.getListInbox(body).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer) (new Consumer() {
                // Progress is hidden on every response. Only return code 200 sets the list state
                // and shows the list; any other code leaves loadState and the view's content as
                // they were. For example, a 200 with an empty list passes that empty list to
                // showNotifications, and showEmptyState is not called.
                public final void onResponse(TripListResponse result) {
                    NotificationView view = (NotificationView) getView();
                    if (view != null) {
                        view.hideProgress();
                    }

                    if (result.getReturnCode() == 200) {
                        loadState = 1;
                        List<Notification> notifications = result.getResponse();
                        view = (NotificationView) getView();
                        if (view != null) {
                            // A 200 response without a list throws a NullPointerException inside
                            // the callback when a view is attached; with no view attached, the
                            // missing list is ignored.
                            if (notifications == null) {
                                Intrinsics.throwNpe();
                            }

                            view.showNotifications(notifications);
                        }

                        view = (NotificationView) getView();
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                }

                @Override
                public void accept(Object response) {
                    this.onResponse((TripListResponse) response);
                }
            }), (Consumer) (new Consumer() {
                // An error only hides progress, and the view keeps whatever it showed before.
                public final void handleError(Throwable error) {
                    NotificationView view = (NotificationView) getView();
                    if (view != null) {
                        view.hideProgress();
                    }
                }

                @Override
                public void accept(Object error) {
                    this.handleError((Throwable) error);
                }
            }));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends the ids as a JSON array under listInbox, with no userId. An empty list still sends a
     * request, with an empty array.
     */
    @Override
    @SuppressLint(value = {"CheckResult"})
    public void deleteNotifications(ArrayList<String> id) {
        try {
            Intrinsics.checkParameterIsNotNull(id, "id");

            JSONObject body = new JSONObject();
            JSONArray param = new JSONArray((Collection) id);
            body.put("listInbox", param);

            NotificationView view = (NotificationView) getView();
            if (view != null) {
                view.showProgress();
            }

            // On success the view is moved to the empty state rather than sent a refreshed list,
            // and loadState is not changed.
            this.repository.deleteInbox(body).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer) (new Consumer() {
                @Override
                public final void accept(Object result) {
                    NotificationView view = (NotificationView) getView();
                    if (view != null) {
                        view.hideProgress();
                    }

                    view = (NotificationView) getView();
                    if (view != null) {
                        view.showEmptyState();
                    }
                }
            }), (Consumer) (new Consumer() {
                // A failure only hides progress and leaves the view's content as it was.
                public final void handleError(Throwable error) {
                    NotificationView view = (NotificationView) getView();
                    if (view != null) {
                        view.hideProgress();
                    }
                }

                @Override
                public void accept(Object error) {
                    this.handleError((Throwable) error);
                }
            }));

        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Both arguments are checked with Kotlin intrinsics, which throw on null before any field is
     * assigned.
     */
    @Inject
    public NotificationPresenterImpl(DataRepository mRepository, SchedulerProvider mSchedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
        // The detail's 24-hour clock, read from the setting the bookings lists use, is fixed at
        // construction; later changes are not seen.
        this.is24HourFormat = this.repository.isDriverMode();
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the actual throwable is thrown as it is. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    /**
     * Empty holder reached through the static companion field; it has no members besides its
     * constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
