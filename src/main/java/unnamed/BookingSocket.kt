/*
 * Keeps a Socket.IO session for bookings: the first connection registers the server event
 * listeners, and connect() emits "register", whose reply decides what happens next. A reply with
 * returnCode 1 stores credentials, then either fetches user info (when the saved fleet config is
 * missing or changed) or goes straight to fetchLatestBookings, which caches trips and posts them
 * on the Otto bus. The connected flag is set only by a returnCode 1 reply and is cleared by
 * onDisconnect and onError; while it is false, request() rejects every action except "register".
 * Many server-pushed booking events are acknowledged with "ack", and most are handed to
 * BookingEventHandler. All Rx subscriptions go into one CompositeDisposable, which onError clears.
 */
package unnamed

import android.content.Context
import com.mivitra.barg.R
import com.squareup.otto.Bus
import java.lang.reflect.Type
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppConfigResponse2.RegisterCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.socket.client.IO
import io.socket.client.SocketIOException
import okhttp3.OkHttpClient
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.socket.emitter.Emitter

/**
 * The superclass supplies emit, send, on, disconnect and the base request. The injected
 * OkHttpClient becomes Socket.IO's transport in init.
 */
@Singleton
class BookingSocket @Inject constructor(
    val context: Context,
    url: String,
    private val notification: IntentStore,
    private val dbSource: UserPrefs,
    val bus: Bus,
    httpClient: OkHttpClient
) : SocketClient(url) {

    /**
     * Holds every subscription made here, including register, user info, bookings and acks.
     * clear() in onError disposes the pending ones and leaves the container usable for later
     * calls.
     */
    private val disposables = CompositeDisposable()

    /**
     * Becomes true only when a register reply has returnCode 1, in either reply handler. request()
     * reads it to let non-register actions through.
     */
    private var connected = false
    /**
     * Set by each connect() and reset to null when a register reply succeeds. A later reconnect
     * therefore passes null back into connect(), which routes its reply to
     * handleReconnectResponse. After a register error the field keeps its value.
     */
    private var callback: RegisterCallback? = null

    private val tag = BookingSocket::class.java.simpleName

    // The booking the session is following; cleared when its cancel succeeds.
    private var currentBookId: String? = null

    private fun setCurrentBookId(bookId: String?) {
        currentBookId = bookId
    }

    init {
        // These calls set IO's static defaults, which are shared by every Socket.IO socket the
        // process builds afterwards, not only by this client.
        IO.setDefaultOkHttpWebSocketFactory(httpClient)
        IO.setDefaultOkHttpCallFactory(httpClient)
    }

    /**
     * Listeners are attached only here. onReconnect re-registers the session but does not call
     * registerListeners again.
     */
    override fun onFirstConnect(vararg objects: Any?) {
        AppLogger.debug(tag, "onOpen")
        registerListeners()
    }

    override fun onReconnect(vararg objects: Any?) {
        AppLogger.debug(tag, "reOpen")
        // With no saved vehicle there is no login payload, so no register is emitted on reconnect.
        val user = dbSource.vehicle?: return

        try {
            val obj = user.getUserLogin(context)
            // The reconnect re-sends the saved login payload with verifyCode put to "1", together
            // with the current callback field.
            obj.put("verifyCode", "1")
            connect(obj, callback)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onDisconnect() {
        connected = false
    }

    /**
     * The attempt count is not used; only the status string is posted.
     */
    override fun onReconnecting(i: Int) {
        bus.post(StatusResult("reconnecting"))
    }

    override fun onError(e: Exception, code: Int) {
        // This records whether the error hit a registered session (1) or an unregistered one (0).
        // It must be read before connected is reset on the next line.
        val state = if (connected) 1 else 0
        connected = false
        bus.post(StatusResult("error", state))
        disposables.clear()
    }

    // Tags every request with a unique id; until registered, only "register" is sent.
    override fun <S : Any> request(
        action: String,
        any: Any,
        mode: SocketClient.Mode,
        clazz: Type
    ): Observable<S> {
        // The id is added in place to the caller's JSONObject. If any is not a JSONObject, the
        // cast throws, the throw is swallowed, and the request goes out without the id.
        try {
            (any as JSONObject).put("x-request-id", UUID.randomUUID().toString())
        } catch (ignore: Throwable) {
        }

        // Before a successful register, any other action fails at once. For example,
        // request("getLB", ...) while connected is false returns
        // Observable.error(SocketIOException("timeout")) and nothing is sent.
        return if ("register" == action || connected) {
            super.request(action, any, mode, clazz)
        } else Observable.error(SocketIOException("timeout"))

    }

    override fun connect(queries: JSONObject, registerCallback: RegisterCallback?) {
        callback = registerCallback

        // The reply is handled on the main thread. A non-null callback routes it to
        // processRegisterResponse; a null one routes it to handleReconnectResponse. Failures go to
        // RegisterErrorConsumer, which reports an empty AppConfigResponse2.
        val disposable = emit<AppConfigResponse2>("register", queries, AppConfigResponse2::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                if (registerCallback != null) {
                    processRegisterResponse(o, registerCallback)
                } else {
                    handleReconnectResponse(o)
                }
                callback = null
            }, RegisterErrorConsumer(registerCallback))
        disposables.add(disposable)
    }

    private fun processRegisterResponse(response: AppConfigResponse2, registerCallback: RegisterCallback?) {
        when (response.returnCode) {
            1 -> {
                connected = true
                val rvsSetting = response.rvsSetting
                val savedSetting = dbSource.wallet
                val currentRev = response.currentRev
                // imagesUrl must be non-null. A throw from !! inside this RxJava 2 subscriber is
                // passed to the error consumer, which reports an empty response.
                dbSource.saveCredentials(
                    response.imagesUrl!!,
                    response.tokenMapProvider,
                    response.trackUrl
                )
                // User info is refetched when nothing is saved or
                // savedSetting.isChanged(rvsSetting). Otherwise the caller gets
                // onRevision(currentRev) right away, and currentRev must then be non-null.
                if (savedSetting == null || savedSetting.isChanged(rvsSetting)) fetchUserInfo(
                    response.info,
                    currentRev,
                    registerCallback,
                    rvsSetting
                ) else {
                    registerCallback?.onRevision(currentRev!!)
                    fetchLatestBookings()
                }
            }
            else -> {
                // Any code other than 1 is passed back to the caller unchanged, and connected is
                // not set.
                registerCallback?.onRegistered(response)
            }
        }
    }

    private fun handleReconnectResponse(response: AppConfigResponse2) {
        when (response.returnCode) {
            1 -> {
                connected = true
                val rvsSetting =
                    response.rvsSetting
                val savedSetting =
                    dbSource.wallet
                val currentRev = response.currentRev
                dbSource.saveCredentials(
                    response.imagesUrl!!,
                    response.tokenMapProvider,
                    response.trackUrl
                )
                // With an unchanged config, the handler posts "reconnect" and reloads bookings
                // only when dbSource.isReady. Otherwise it fetches user info with a null callback,
                // so no onRevision fires. rvsSetting must be non-null whenever a saved setting
                // exists.
                if (savedSetting != null && !rvsSetting!!.isChanged(
                        savedSetting
                    )
                ) {
                    bus.post(StatusResult("reconnect"))
                    if (dbSource.isReady) {
                        fetchLatestBookings()
                    }
                } else fetchUserInfo(response.info, currentRev, null, rvsSetting)
            }
            // Code 10 shows the server message and then ends the session.
            10 -> {
                bus.post(StatusResult("serverMsg", response.msg!!))
                dbSource.attachContext(context)
                disconnect()
            }
            else -> {
                // Every other code is posted as "reconnect" with the code, for example
                // StatusResult("reconnect", 2). Only code 3 also disconnects, and connected is not
                // set in this branch.
                bus.post(StatusResult("reconnect", response.returnCode))
                if (3 == response.returnCode) {
                    dbSource.attachContext(context)
                    disconnect()
                }
            }
        }
    }

    private fun fetchUserInfo(
        user: UserInfo?,
        revision: String?,
        registerCallback: RegisterCallback?,
        setting: FleetConfig?
    ) {
        val `object` = JSONObject()
        try {
            // user must be non-null. If it is null, the throw from !! happens here, outside the Rx
            // chain.
            `object`.put("userId", user!!.userId)
            `object`.put("fleetId", user.fleetId)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        val disposable = emit<UserInfo>("getUserInfo", `object`, UserInfo::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ psgInfo ->
                applyUserInfo(revision, psgInfo, user, registerCallback)
                // The new config is saved only after the user info is applied, so a failed fetch
                // leaves the previously saved wallet untouched. setting must be non-null.
                dbSource.saveWallet(setting!!)
            }, UserInfoErrorConsumer(registerCallback))
        disposables.add(disposable)
    }

    private fun applyUserInfo(s: String?, info: UserInfo, current: UserInfo?, registerCallback: RegisterCallback?) {
        // The fetched record has its ids and phone format overwritten with those of the user sent
        // in the request, so those fields come from the register reply and not from getUserInfo.
        info.userId = current!!.userId

        info.deviceToken = current.deviceToken

        info.fleetId = current.fleetId
        info.phoneFormat = current.phoneFormat

        dbSource.saveVehicle(info)
        dbSource.saveRoute(info.homeAddressModel, info.frequentAddress)

        // The ?. call skips s!! entirely when registerCallback is null, so a reconnect with a null
        // revision does not throw here.
        registerCallback?.onRevision(s!!)
        fetchLatestBookings()
    }

    private fun fetchLatestBookings() {
        val body = JSONObject()
        body.put("limit", 20)
        // Only the first page is requested: 20 entries starting at offset 0.
        body.put("skip", 0)

        // There is no observeOn here, so handleBookingList and its bus posts run on an
        // io-scheduler thread. Errors are dropped by DropErrorConsumer without any log.
        val disposable = emit<BookingsResponse>("getLB", body, BookingsResponse::class.java)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleBookingList(it) }, DropErrorConsumer)
        disposables.add(disposable)
    }

    private fun handleBookingList(bookings: BookingsResponse) {
        try {
            // The cache is reset before saving, so the stored trips become exactly the bookings
            // and reservations in this reply. A null list is skipped. An exception stops the
            // remaining steps and is only printed.
            dbSource.resetCache()
            val booking = bookings.booking
            if (booking != null) {
                dbSource.saveTrips(booking)
                broadcastBookings(booking)
            }
            val reservation = bookings.reservation
            if (reservation != null) {
                dbSource.saveTrips(reservation)
                broadcastBookings(reservation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun broadcastBookings(list: List<Book>) {
        try {
            // Each booking is posted as its own BookingHolder. A throw from a subscriber stops the
            // posts for the rest of the list.
            list.forEach { booking -> bus.post(BookingHolder(booking)) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerListeners() {
        // Each on() call passes the class used to decode the payload, and the listener casts os[0]
        // to that class. Most handlers send the ack before acting on the event.
        on("cancel", Emitter.Listener { os ->
            val response = os[0] as CancelBookingResponse
            sendAck(response.id)

            BookingEventHandler.instance.cancelBooking(response, dbSource, notification, context)
        }, CancelBookingResponse::class.java)
        on("cancelResult", Emitter.Listener { os ->
            val response = os[0] as CancelBookingResponse
            // Only a successful cancel is acted on, and no ack is sent for this event. Subscribers
            // receive the response plus a stub Book carrying only bookId and updateStatus -1.
            if (response.returnCode == 1) {
                dbSource.avatarUrl = response.bookId
                BookingEventHandler.instance.removeCalendarReminder(context, response.bookId)

                val booking = Book()
                booking.bookId = response.bookId
                booking.updateStatus = -1

                bus.post(response)
                bus.post(BookingHolder(booking))
                setCurrentBookId(null)
            }
        }, CancelBookingResponse::class.java)
        on("noDriver", Emitter.Listener { os ->
            val response = os[0] as StatusOnlyResponse
            sendAck(response.id)

            BookingEventHandler.instance.tryDispatch(response, dbSource, notification, context)
        }, StatusOnlyResponse::class.java)
        on("stoppedDispatch", Emitter.Listener { os ->
            val response = os[0] as AckResponse
            sendAck(response.id)

            BookingEventHandler.instance.stopDispatch(response, dbSource, notification, context)
        }, AckResponse::class.java)
        on("dispatchTimeout",
            Emitter.Listener { os ->
                val response = os[0] as PlaceholderResponse
                sendAck(response.id)

                BookingEventHandler.instance.timeoutDispatch(response, dbSource, notification, context)
            }, PlaceholderResponse::class.java)
        on("accept", Emitter.Listener { os ->
            val response = os[0] as PaymentTokenResponse
            sendAck(response.id)

            BookingEventHandler.instance.driverAccepted(response, dbSource, notification, context)
        }, PaymentTokenResponse::class.java)
        on(
            "confirmed",
            Emitter.Listener { os ->
                val response = os[0] as PaymentTokenResponse
                sendAck(response.id)

                BookingEventHandler.instance.driverAccepted(response, dbSource, notification, context)
            }, PaymentTokenResponse::class.java)
        on(
            "startedTrip",
            Emitter.Listener { os ->
                val response = os[0] as ContentOnlyResponse
                sendAck(response.id)

                BookingEventHandler.instance.driverStartTrip(response, dbSource, notification, context)
            }, ContentOnlyResponse::class.java)
        on(
            "arrive",
            Emitter.Listener { os ->
                val response = os[0] as NoDataResponse
                sendAck(response.id)

                BookingEventHandler.instance.driverArrived(response, dbSource, notification, context)
            }, NoDataResponse::class.java)
        on("pickup", Emitter.Listener { os ->
            val bookId = os[0] as String
            val booking = dbSource.getTrip(bookId) ?: return@Listener

            // Status 2 is persisted only if no value is stored yet. It is always set on the
            // in-memory copy that the notification shows.
            dbSource.setIntValueIfNotSet(bookId, 2)
            booking.status = 2

            val message = context.getString(
                R.string.ride_status_changed, context.getString(
                    R.string.status_pickup
                )
            )
            notification.showBookNotification(booking, message)
        }, String::class.java)
        on("drop", Emitter.Listener { os ->
            val response = os[0] as DestinationResponse
            // The drop-off destination is stored and set on the trip along with status 3, and no
            // ack is sent.
            val booking = dbSource.getTrip(response.bookId) ?: return@Listener

            dbSource.putLocation(response.bookId, response.destination)
            booking.destination = response.destination
            booking.status = 3

            val message = context.getString(
                R.string.ride_status_changed, context.getString(
                    R.string.status_drop_off
                )
            )
            notification.showBookNotification(booking, message)
        }, DestinationResponse::class.java)
        on(
            "editBooking",
            Emitter.Listener { os ->
                val response = os[0] as DtBookingResponse
                sendAck(response.id)

                BookingEventHandler.instance.editBooking(response, dbSource, notification, context)
            }, DtBookingResponse::class.java)
        on(
            "updateBooking",
            Emitter.Listener { os ->
                val response = os[0] as DtBookingResponse
                sendAck(response.id)

                BookingEventHandler.instance.editBooking(response, dbSource, notification, context)
            }, DtBookingResponse::class.java)
        on("complete", Emitter.Listener { os ->
            val response = os[0] as PaymentInfoResponse
            sendAck(response.id)
            BookingEventHandler.instance.completeBooking(response, dbSource, notification, context, false)
        }, PaymentInfoResponse::class.java)
        on(
            "updateBDestination",
            Emitter.Listener { os ->
                val response = os[0] as DestinationResponse
                val location = response.destination
                location?.let {
                    // The third argument selects the update kind in updateDestination: 1 here, 2
                    // for extra destinations, 3 for "updateDestinationMD".
                    updateDestination(response.bookId, it, 1)
                }
            }, DestinationResponse::class.java)
        on(
            "updateBExtraDestination",
            Emitter.Listener { os ->
                val response = os[0] as DestinationResponse
                // Only the first extra destination is used. An empty or null list produces no
                // update.
                response.extraDestination?.let { destination ->
                    if (destination.isNotEmpty())
                        updateDestination(response.bookId, destination[0], 2)
                }
            }, DestinationResponse::class.java)
        on(
            "updateDestinationMD",
            Emitter.Listener { os ->
                val response = os[0] as DestinationResponse
                val location = response.destination
                location?.let {
                    updateDestination(response.bookId, it, 3)
                }
            }, DestinationResponse::class.java)
        on(
            "duplicatedAccount",
            Emitter.Listener {
                // The session is disconnected before "duplicatedAccount" is posted, and the event
                // payload is ignored.
                dbSource.attachContext(context)
                disconnect()
                bus.post(StatusResult("duplicatedAccount"))
            }, Any::class.java)
        on("doAnything", Emitter.Listener { os ->
            val response = os[0] as DoAnyThingResponse
            // Only the "kickOut" action is handled; any other action is ignored and not
            // acknowledged.
            if ("kickOut" == response.action) {
                dbSource.attachContext(context)
                disconnect()
                bus.post(StatusResult("doAnything", response.code))
            }
        }, DoAnyThingResponse::class.java)
        on(
            "nb",
            Emitter.Listener { os ->
                val response = os[0] as BookingInfoResponse
                sendAck(response.id)
                val booking = response.info
                // A booking is saved and notified only when it has a non-empty bookId. The ack is
                // still sent when it does not.
                if (booking != null && booking.bookId?.isNotEmpty() == true) {
                    dbSource.saveTrip(booking)
                    val message = context.getString(R.string.request_success)
                    notification.showBookNotification(booking, message)
                }
            }, BookingInfoResponse::class.java)
        on(
            "noShow",
            Emitter.Listener { os ->
                val response = os[0] as TicketChargeResponse
                sendAck(response.id)

                BookingEventHandler.instance.noShow(response, dbSource, notification, context)
            }, TicketChargeResponse::class.java)
        on(
            "incident",
            Emitter.Listener { os ->
                val response = os[0] as BookIdResponse
                sendAck(response.id)

                BookingEventHandler.instance.bookingIncident(response, dbSource, notification, context)
            }, BookIdResponse::class.java)
        on("newInbox", Emitter.Listener { os ->
            val inbox = os[0] as Notification
            sendAck(inbox.id)

            BookingEventHandler.instance.newInbox(inbox, dbSource, notification, context)
        }, Notification::class.java)
        on("f3", Emitter.Listener { os ->
            val event = os[0] as MapFocusRequest
            // The decoded request is forwarded to bus subscribers unchanged, without an ack.
            bus.post(event)
        }, MapFocusRequest::class.java)
        on("getTokenMapProvider", Emitter.Listener { os ->
            try {
                val response = os[0] as TokenMapResponse
                // Replies with a code other than 1 are ignored. A null tokenMapProvider throws,
                // and the exception is printed rather than stored.
                if (response.returnCode != 1) return@Listener
                val tokenMapProvider = response.tokenMapProvider
                dbSource.firstName = tokenMapProvider!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, TokenMapResponse::class.java)
    }

    private fun updateDestination(s: String, location: PlaceLocation, i: Int) {
        // Updates for trips not in dbSource are dropped without a notification.
        val booking = dbSource.getTrip(s) ?: return

        val message: String
        when (i) {
            2 -> {
                // Kind 2 replaces the whole extra-destination list. For example, an event carrying
                // [A, B] stores [A] for that booking.
                val l = listOf(location)

                dbSource.putLocationList(s, l)
                booking.extraDestination = l

                message = context.getString(R.string.booking_edit_by_driver)
            }
            3 -> {
                // Kind 3 stores the location only if none is set yet, but always updates the shown
                // trip. It uses the dispatcher message.
                dbSource.setLocationIfNotSet(s, location)
                booking.destination = location

                message = context.getString(R.string.booking_edit_by_dispatcher)
            }
            else -> {
                // Every other kind, including 1 from "updateBDestination", behaves like kind 3 but
                // shows the driver message.
                dbSource.setLocationIfNotSet(s, location)
                booking.destination = location

                message = context.getString(R.string.booking_edit_by_driver)
            }
        }

        notification.showBookNotification(booking, message)
    }

    private fun sendAck(s: String) {
        // The ack has no subscribeOn and is fire-and-forget: its result and errors are ignored.
        // Keeping it in disposables lets onError cancel acks that are still pending.
        val disposable = send<Any>(
            "ack",
            s,
            Any::class.java
        ).subscribe(NoOpConsumer.INSTANCE, EmptyErrorConsumer)
        disposables.add(disposable)
    }
}
