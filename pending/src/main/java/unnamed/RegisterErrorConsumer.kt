package unnamed

import unnamed.RegisterResponse.RegisterCallback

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
