/*
 * RxJava error consumer that prints the stack trace of each Throwable it receives through the
 * desugar runtime; any other argument fails the cast.
 */
package unnamed;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object o) {
        logError((Throwable)o);
    }

    public final void logError(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
    }
}
