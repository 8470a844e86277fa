package unnamed;
import io.reactivex.functions.Consumer;

/**
 * Shared stateless instance; safe to reuse across subscriptions.
 */
final class NoOpConsumer<T> implements Consumer<T> {
    /**
     * Raw-typed, so this one stateless instance serves any element type.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    /**
     * This will cause the consumer to do absolutely NOTHING
     */
    @Override
    public final void accept(T t) {
        // leave me alone!
    }
}
