/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the autocomplete repeat request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AutocompleteNoop extends Lambda implements Function0 {

    public static final AutocompleteNoop INSTANCE = new AutocompleteNoop();

    public void autocompleteCallbackNoop() {
    }

    public Object invoke() {
        autocompleteCallbackNoop();
        return Unit.INSTANCE;
    }

    AutocompleteNoop() {
        super(0);
    }
}
