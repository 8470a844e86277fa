/*
 * RxJava error consumer that prints a throwable's stack trace through ThrowableExtension.
 * DataPresenter's error callback uses the shared INSTANCE.
 */
package unnamed;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import io.reactivex.functions.Consumer;

final class PrintingErrorHandler<T> implements Consumer<Throwable>
{
    public static final PrintingErrorHandler INSTANCE = new PrintingErrorHandler<>();

    public void accept(Throwable throwable) {
        printError(throwable);
    }

    public final void printError(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
    }
}
