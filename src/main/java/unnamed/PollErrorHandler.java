/*
 * Shared RxJava error consumer that prints the stack trace of any error from MapFragment's
 * center-polling interval.
 */
package unnamed;
import io.reactivex.functions.Consumer;

final class PollErrorHandler<T> implements Consumer<Throwable> {
    public static final PollErrorHandler INSTANCE;

    public void accept(Throwable error) {
        logError(error);
    }

    static {
        PollErrorHandler handler = new PollErrorHandler();
        INSTANCE = handler;
    }

    public final void logError(Throwable error) {
        error.printStackTrace();
    }

}
