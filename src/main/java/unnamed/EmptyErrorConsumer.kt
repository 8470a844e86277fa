/*
 * Error handler used by sendAck; it silently discards every Throwable.
 */
package unnamed
import io.reactivex.functions.Consumer

object EmptyErrorConsumer : Consumer<Any> {

    override fun accept(o: Any) = ignoreError(o as Throwable)

    private fun ignoreError(e: Throwable) {}
}
