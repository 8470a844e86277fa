/*
 * Singleton zero-argument Kotlin function that does nothing and returns Unit, passed to the
 * handler of the distance matrix repeat request.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DistanceMatrixNoop extends Lambda implements Function0 {

    public static final DistanceMatrixNoop INSTANCE = new DistanceMatrixNoop();

    public void distanceMatrixCallbackNoop() {
    }

    public Object invoke() {
        distanceMatrixCallbackNoop();
        return Unit.INSTANCE;
    }

    DistanceMatrixNoop() {
        super(0);
    }
}
