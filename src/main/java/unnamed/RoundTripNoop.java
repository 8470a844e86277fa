/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the single roundTrip request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RoundTripNoop extends Lambda implements Function0 {

    public static final RoundTripNoop INSTANCE = new RoundTripNoop();

    public void roundTripCallbackNoop() {
    }

    public Object invoke() {
        roundTripCallbackNoop();
        return Unit.INSTANCE;
    }

    RoundTripNoop() {
        super(0);
    }
}
