/*
 * Stateless, shared RxJava error consumer: each error it receives is cast to Throwable and
 * discarded.
 */
package unnamed;
import io.reactivex.functions.Consumer;

final class EmptyErrorHandler<T> implements Consumer {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    @Override
    public void accept(Object p1) {
        this.onError((Throwable) p1);
    }

    public final void onError(Throwable e) {
    }
}
