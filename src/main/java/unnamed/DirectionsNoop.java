/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the plain directions repeat request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DirectionsNoop extends Lambda implements Function0 {

    public static final DirectionsNoop INSTANCE = new DirectionsNoop();

    public void directionsCallbackNoop() {
    }

    public Object invoke() {
        directionsCallbackNoop();
        return Unit.INSTANCE;
    }

    DirectionsNoop() {
        super(0);
    }
}
