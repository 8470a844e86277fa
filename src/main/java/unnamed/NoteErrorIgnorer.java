/*
 * Shared error consumer that discards any Throwable, so a failed note update in BookingPresenter
 * changes nothing.
 */
package unnamed;
import io.reactivex.functions.Consumer;

final class NoteErrorIgnorer implements Consumer<Throwable> {
    public static final NoteErrorIgnorer INSTANCE = new NoteErrorIgnorer();

    @Override
    public void accept(Throwable throwable) {
        ignore((Throwable) throwable);
    }

    public final void ignore(Throwable it) {
    }
}
