/*
 * Shared RxJava error consumer that prints each received Throwable's stack trace through the
 * desugar runtime; other argument types fail the cast.
 */
package unnamed;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import io.reactivex.functions.Consumer;

final class ErrorPrinter<T> implements Consumer {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    @Override
    public void accept(Object o) {
        printError((Throwable)o);
    }

    public final void printError(Throwable th) {
        ThrowableExtension.printStackTrace(th);
    }
}
