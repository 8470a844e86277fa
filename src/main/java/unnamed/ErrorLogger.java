/*
 * Serves as a shared RxJava error consumer: accept hands each Throwable to logError, which prints
 * its stack trace through the desugar runtime's ThrowableExtension.
 */
package unnamed;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger instance = new ErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        this.logError(throwable);
    }

    public final void logError(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
    }
}
