/*
 * Discards every Throwable given to it, for use as an Rx error callback.
 */
package unnamed
import io.reactivex.functions.Consumer

object NoOpErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ignoreError(t)
    }

    fun ignoreError(t: Throwable?) {  // do nothing
    }
}
