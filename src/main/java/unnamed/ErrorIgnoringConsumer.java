/*
 * Casts each value to Throwable and passes it to an empty handler, so errors are dropped.
 */
package unnamed;
import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer<T> implements Consumer<T> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public void accept(T t) {
        handleError((Throwable) t);
    }

    public final void handleError(Throwable throwable) {
    }
}
