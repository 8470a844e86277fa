/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the geocode-by-place-id repeat request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class GeocodeByPlaceIdNoop extends Lambda implements Function0 {

    public static final GeocodeByPlaceIdNoop INSTANCE = new GeocodeByPlaceIdNoop();

    public void geocodeByIdCallbackNoop() {
    }

    public Object invoke() {
        geocodeByIdCallbackNoop();
        return Unit.INSTANCE;
    }

    GeocodeByPlaceIdNoop() {
        super(0);
    }
}
