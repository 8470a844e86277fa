/*
 * Listener for one map request: start, success with its response, failure message and completion.
 */
package unnamed;

public interface MapProviderCallback {

    void onStart();

    void onSuccess(ApiResponse apiResponse) throws Throwable;

    void onFailure(String message);

    void onComplete();
}
