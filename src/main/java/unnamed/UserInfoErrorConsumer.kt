package unnamed

import unnamed.AppConfigResponse2.RegisterCallback
import io.reactivex.functions.Consumer

/**
 * When user info cannot be fetched, the caller gets an empty AppConfigResponse2 so the login flow
 * can finish.
 */
class UserInfoErrorConsumer(private val callback: RegisterCallback?) : Consumer<Any> {

    override fun accept(o: Any) = reportError(o as Throwable)

    private fun reportError(e: Throwable) {
        e.printStackTrace()

        callback?.onRegistered(AppConfigResponse2())
    }
}
