/*
 * Error handler that discards each Throwable it receives without logging.
 */
package unnamed
import io.reactivex.functions.Consumer

object DropErrorConsumer : Consumer<Any> {

    override fun accept(o: Any) = ignoreError(o as Throwable)

    private fun ignoreError(e: Throwable) {}
}
