/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the reverse geocode repeat request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class GeocodeNoop extends Lambda implements Function0 {

    public static final GeocodeNoop INSTANCE = new GeocodeNoop();

    public void geocodeCallbackNoop() {
    }

    public Object invoke() {
        geocodeCallbackNoop();
        return Unit.INSTANCE;
    }

    GeocodeNoop() {
        super(0);
    }
}
