/*
 * Wraps one Socket.IO connection behind Rx Observables, with a subclass supplying the lifecycle
 * hooks. configure must be called before on, emit, send or request, because it sets Gson and
 * creates the socket, which those methods dereference with !!. onSocketEvent folds the raw socket
 * events into four kinds, drops repeats and calls the abstract hooks. Each request emits an
 * action, may wait for a reply event of the same name, and races it against a timer kept per
 * action in timers.
 */
package unnamed

import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.client.SocketIOException
import io.socket.emitter.Emitter
import java.lang.reflect.Type
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers

abstract class SocketClient protected constructor(private val url: String) {
    private val tag = javaClass.simpleName
    private var socket: Socket? = null
    private var gson: Gson? = null

    /**
     * Holds one pending timeout per action name, so a new request for the same action cancels the
     * earlier timer.
     */
    private val timers = HashMap<String, Disposable>()
    private var lastConnectTime = 0L
    private var lastDisconnectTime = 0L
    private var lastErrorTime = 0L
    private var errorCount = 0

    fun configure(gson: Gson, options: IO.Options) {
        this.gson = gson
        // Reconfiguring disconnects the old socket and resets lastConnectTime to zero, so the next
        // connect is treated as a first connect again.
        this.socket?.let {
            it.disconnect()
            lastConnectTime = 0
            socket = null
        }

        try {
            socket = IO.socket(url, options).also {
                // Raw events are mapped onto fewer kinds: a reconnect is reported as a connect,
                // and both connect and reconnect errors as errors.
                it.on(Socket.EVENT_CONNECT, Emitter.Listener { args ->
                    onSocketEvent(Socket.EVENT_CONNECT, args)
                    logEvent("socket connected", args)
                }).on(Socket.EVENT_CONNECTING, Emitter.Listener { args ->
                    logEvent("socket connecting", args)
                }).on(Socket.EVENT_CONNECT_ERROR, Emitter.Listener { args ->
                    onSocketEvent(Socket.EVENT_ERROR, args)
                    logEvent("socket connect error", args)
                }).on(Socket.EVENT_ERROR, Emitter.Listener { args ->
                    onSocketEvent(Socket.EVENT_ERROR, args)
                    logEvent("socket error", args)
                }).on(Socket.EVENT_DISCONNECT, Emitter.Listener { args ->
                    onSocketEvent(Socket.EVENT_DISCONNECT, args)
                    logEvent("socket disconnect", args)
                }).on(Socket.EVENT_RECONNECT, Emitter.Listener { args ->
                    onSocketEvent(Socket.EVENT_CONNECT, args)
                    logEvent("socket reconnect", args)
                }).on(Socket.EVENT_RECONNECTING, Emitter.Listener { args ->
                    onSocketEvent(Socket.EVENT_RECONNECTING, args)
                    logEvent("socket reconnecting", args)
                }).on(Socket.EVENT_RECONNECT_ERROR, Emitter.Listener { args ->
                    onSocketEvent(Socket.EVENT_ERROR, args)
                    logEvent("socket reconnect error", args)
                })
            }
            socket!!.connect()
        } catch (e1: URISyntaxException) {
            e1.printStackTrace()
        }
    }

    private fun onSocketEvent(event: String, args: Array<Any>) {
        when (event) {
            Socket.EVENT_CONNECT -> {
                // Repeated connect events within 200 ms are ignored
                val now = System.currentTimeMillis()
                // Example: a connect at 1000 ms and a reconnect at 1150 ms. The second is dropped
                // because 150 < 200, and lastConnectTime stays at 1000.
                if (now - lastConnectTime < 200) return
                if (lastConnectTime > 0) onReconnect(*args) else onFirstConnect(*args)
                lastConnectTime = now
                lastErrorTime = 0
                errorCount = 0
            }
            Socket.EVENT_ERROR -> {
                val now = System.currentTimeMillis()
                if (now - lastErrorTime < 200) return
                lastErrorTime = now
                // The count rises with each accepted error and returns to zero on the next
                // connect. args[0] must be an Exception or the cast throws.
                errorCount++
                onError(args[0] as Exception, errorCount)
            }
            Socket.EVENT_RECONNECTING -> {
                // Fires only when the latest error came more than 45 s after the latest
                // disconnect. With a disconnect at 0, an error at 50000 ms passes and one at 10000
                // ms does not. After a connect, lastErrorTime is 0, so this stays false.
                if (lastErrorTime - lastDisconnectTime > 45000) onReconnecting(args[0] as Int)
            }
            Socket.EVENT_DISCONNECT -> {
                lastDisconnectTime = System.currentTimeMillis()
                onDisconnect()
            }
        }
    }

    private fun logEvent(tag: String, args: Any?) {
        val o = if (args is Array<*> && args.isNotEmpty()) args[0] else args
        AppLogger.debug(this.tag, tag, o)
        // Both levels are called, but AppLogger matches its level exactly, so at most one of the
        // two writes anything.
        AppLogger.info(this.tag, tag, o)
    }

    fun on(action: String, listener: Emitter.Listener, type: Type): SocketClient {
        socket!!.on(action, Emitter.Listener { args ->
            // The last argument is the server's ack callback when more than one is sent
            if (args.size > 1) (args[args.size - 1] as Ack).call(action)
            // A missing or null payload becomes an empty JSON object, so the listener gets
            // whatever Gson builds from "{}" for the given type.
            val arg = if (args.isNotEmpty() && args[0] != null) args[0] else JSONObject()
            val res = gson!!.fromJson<Any>(arg.toString(), type)
            listener.call(res)
            logEvent(action, arg)
        })
        return this
    }

    protected open fun <S : Any> request(action: String, config: Any, mode: Mode, clazz: Type): Observable<S> {
        return Observable.create(ObservableOnSubscribe<S> { emitter ->
            if (mode != Mode.WOO) {
                socket!!.on(action, Emitter.Listener { args ->
                    socket!!.off(action)
                    cancelTimer(action)
                    val response = if (args.isNotEmpty() && args[0] != null) args[0] else JSONObject()
                    if (!emitter.isDisposed) {
                        emitter.onNext(gson!!.fromJson<S>(response.toString(), clazz))
                        emitter.onComplete()
                    }
                    logEvent(action, response)
                })
            }

            // WOOL waits 120 s and every other mode 30 s. The timer is armed before the emit, so
            // even an immediate reply finds a timer to cancel.
            scheduleTimeout(emitter, action, if (mode === Mode.WOOL) 120000 else 30000,mode, config)

            socket!!.emit(action, arrayOf(config), object : Ack {
                override fun call(vararg args: Any?) {
                    // In WOO the server's ack alone completes the Observable, with no value. The
                    // other modes ignore the ack and wait for the reply event.
                    if (mode == Mode.WOO) {
                        cancelTimer(action)
                        if (!emitter.isDisposed) emitter.onComplete()
                    }
                }
            })

            logEvent(action, config)
        })
    }

    /**
     * emit, send and request use modes ON, WOE and WOO. On a timeout, WOE removes the reply
     * listener but leaves the Observable open with neither a value nor an error.
     */
    fun <S : Any> emit(action: String, config: Any, clazz: Type): Observable<S>
            = request(action, config, Mode.ON, clazz)

    fun <S : Any> send(action: String, config: Any, clazz: Type): Observable<S>
            = request(action, config, Mode.WOE, clazz)

    fun <S : Any> request(action: String, config: Any, clazz: Type): Observable<S>
            = request(action, config, Mode.WOO, clazz)

    fun isConnected(): Boolean {
        socket?.let { if (it.connected()) return true }
        return false
    }

    fun disconnect() {
        socket?.disconnect()
    }

    @Synchronized
    private fun <S> scheduleTimeout(emitter: ObservableEmitter<S>, action: String, time: Long, mode: Mode, config: Any) {
        // Replaces any pending timer for the action. The timer firing and the timer failing both
        // lead to the same timeout handling.
        cancelTimer(action)
        timers[action] = Observable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(Consumer<Long> {
                    handleTimeout(emitter, action, mode, config)
                }, Consumer<Throwable> {
                    handleTimeout(emitter, action, mode, config)
                })
    }

    private fun <S> handleTimeout(emitter: ObservableEmitter<S>, action: String, mode: Mode, config: Any) {
        // On a timeout, every mode but WOO drops the reply listener, and every mode but WOE then
        // fails the Observable with a timeout error.
        if (mode != Mode.WOO) socket!!.off(action)
        if (mode != Mode.WOE) {
            // config.toString() must be JSON text, or this constructor throws. The logged copy
            // adds error, connected and socketId fields.
            val json = JSONObject(config.toString()).apply {
                put("error", "timeout")
                put("connected", socket?.connected())
                put("socketId", socket?.id())
            }
            logEvent(action, json)
            if (!emitter.isDisposed) emitter.onError(SocketIOException("timeout"))
        }
    }

    fun cancelTimer(action: String?) {
        // A named action disposes and forgets only its own timer, a name without a timer does
        // nothing, and null disposes and clears every timer.
        val timer = action?.let { timers[it] }
        if (timer != null) {
            try {
                timer.dispose()
                timers.remove(action)
            } catch (e: Throwable) {
            }

        } else if (action == null) {
            timers.values.forEach { it.dispose() }
            timers.clear()
        }
    }

    protected abstract fun onFirstConnect(vararg args: Any?)
    protected abstract fun onError(e: Exception, errorCount: Int)
    protected abstract fun onReconnect(vararg args: Any?)
    protected abstract fun onReconnecting(attempt: Int)
    protected abstract fun onDisconnect()
    abstract fun connect(queries: JSONObject, callback: AppConfigResponse2.RegisterCallback?)

    enum class Mode {
        // ON waits for a reply event, WOO completes on the ack, WOOL is a reply wait with the
        // longer timeout, and WOE is a reply wait that never errors on timeout.
        ON, WOO, WOOL, WOE
    }
}
