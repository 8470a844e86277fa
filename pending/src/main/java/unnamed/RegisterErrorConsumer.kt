package unnamed

import unnamed.RegisterResponse.RegisterCallback
import io.reactivex.functions.Consumer

/**
 * On any failure, gives the caller an empty RegisterResponse so the login flow still ends.
 */
class RegisterErrorConsumer(private val callback: RegisterCallback?) : Consumer<Any> {

    override fun accept(o: Any) = reportError(o as Throwable)

    private fun reportError(e: Throwable) {
        e.printStackTrace()

        callback?.onRegistered(RegisterResponse())
    }
}
