/*
 * Swallows any Throwable a subscription reports, so errors end streams silently.
 */
package unnamed

import io.reactivex.functions.Consumer

internal object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onError(throwable)
    }

    private fun onError(throwable: Throwable) {}
}
