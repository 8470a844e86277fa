package unnamed

import unnamed.AppConfigResponse2.RegisterCallback
import io.reactivex.functions.Consumer

/**
 * On any failure, gives the caller an empty AppConfigResponse2 so the login flow still ends.
 */
class RegisterErrorConsumer(private val callback: RegisterCallback?) : Consumer<Any> {

    override fun accept(o: Any) = reportError(o as Throwable)

    private fun reportError(e: Throwable) {
        e.printStackTrace()

        callback?.onRegistered(AppConfigResponse2())
    }
}
