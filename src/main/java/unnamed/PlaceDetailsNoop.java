/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the place details repeat request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PlaceDetailsNoop extends Lambda implements Function0 {

    public static final PlaceDetailsNoop INSTANCE = new PlaceDetailsNoop();

    public void placeDetailsNoop() {
    }

    public Object invoke() {
        placeDetailsNoop();
        return Unit.INSTANCE;
    }

    PlaceDetailsNoop() {
        super(0);
    }
}
