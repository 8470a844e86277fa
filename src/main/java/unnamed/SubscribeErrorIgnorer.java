/*
 * Shared error consumer that discards any Throwable, so failures of subscribeBook's requests in
 * BookingPresenter go unreported.
 */
package unnamed;
import io.reactivex.functions.Consumer;

final class SubscribeErrorIgnorer implements Consumer<Throwable> {
    public static final SubscribeErrorIgnorer INSTANCE = new SubscribeErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        ignore((Throwable) throwable);
    }

    public final void ignore(Throwable it) {
    }
}
