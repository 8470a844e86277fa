/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the repeat request made for directions with waypoints.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DirectionsWaypointsNoop extends Lambda implements Function0 {

    public static final DirectionsWaypointsNoop INSTANCE = new DirectionsWaypointsNoop();

    public void directionsCallbackNoop() {
    }

    public Object invoke() {
        directionsCallbackNoop();
        return Unit.INSTANCE;
    }

    DirectionsWaypointsNoop() {
        super(0);
    }
}
