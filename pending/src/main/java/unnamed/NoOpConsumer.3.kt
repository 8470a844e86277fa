/*
 * Rx success handler that ignores every value it receives.
 */
package unnamed
import io.reactivex.functions.Consumer

object NoOpConsumer : Consumer<Any> {
    override fun accept(o: Any) {
    }
}
