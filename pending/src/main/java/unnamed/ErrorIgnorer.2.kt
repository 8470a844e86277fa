/*
 * Swallows every Rx error passed to it and does nothing with it.
 */
package unnamed
import io.reactivex.functions.Consumer

object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(error: Throwable) = onError(error)

    private fun onError(e: Throwable) {}
}
