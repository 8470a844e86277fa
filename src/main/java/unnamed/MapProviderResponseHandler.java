package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.HttpException;

/**
 * Hands a map provider answer to its MapProviderCallback. The first request goes to the map
 * provider; when it fails or its status is not "OK", fallback repeats it through the fleet's
 * server, whose answer (lastAttempt) is final. A refused map token (HTTP 401) is reported with
 * onStart, so the caller fetches a new one.
 */
public final class MapProviderResponseHandler<T extends ApiResponse> {
    private final Function0<Unit> fallback;
    private final MapProviderCallback callback;
    private final boolean lastAttempt;

    public MapProviderResponseHandler(Function0<Unit> fallback, MapProviderCallback callback, boolean lastAttempt) {
        this.fallback = fallback;
        this.callback = callback;
        this.lastAttempt = lastAttempt;
    }

    public Consumer<T> successConsumer() {
        return response -> {
            // On the first attempt a non-OK status runs only the fallback, with no onSuccess or
            // onComplete here.
            if (!lastAttempt && !"OK".equals(response.getStatus())) {
                fallback.invoke();
                return;
            }
            // An exception from onSuccess becomes onFailure, and onComplete still follows.
            try {
                callback.onSuccess(response);
            } catch (Throwable error) {
                callback.onFailure(error.getMessage());
            }
            callback.onComplete();
        };
    }

    public Consumer<Throwable> errorConsumer() {
        return error -> {
            // A 401 calls onStart on either attempt, before the fallback or failure below.
            if (error instanceof HttpException && ((HttpException) error).code() == 401) {
                callback.onStart();
            }
            // A first-attempt error is not reported here; only the fallback runs.
            if (!lastAttempt) {
                fallback.invoke();
                return;
            }
            callback.onFailure(error.getMessage());
            callback.onComplete();
        };
    }
}
