/*
 * Shared RxJava error consumer that prints the stack trace of any Throwable; MapFragment passes
 * its single INSTANCE to the camera debounce timer.
 */
package unnamed;
import io.reactivex.functions.Consumer;

final class CameraErrorHandler<T> implements Consumer<Throwable> {
    public static final CameraErrorHandler INSTANCE;

    public void accept(Throwable error) {
        logError(error);
    }

    static {
        CameraErrorHandler handler = new CameraErrorHandler();
        INSTANCE = handler;
    }

    public final void logError(Throwable error) {
        error.printStackTrace();
    }

}
