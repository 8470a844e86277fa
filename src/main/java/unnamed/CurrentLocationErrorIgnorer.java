/*
 * Shared, stateless error consumer that discards every Throwable, so failed openAuthor lookups
 * leave the view unchanged.
 */
package unnamed;
import io.reactivex.functions.Consumer;

final class CurrentLocationErrorIgnorer implements Consumer<Throwable> {
    public static final CurrentLocationErrorIgnorer INSTANCE = new CurrentLocationErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        ignore((Throwable) throwable);
    }

    public final void ignore(Throwable it) {
    }
}
