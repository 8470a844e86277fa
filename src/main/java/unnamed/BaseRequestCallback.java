/*
 * Gives request listeners a base class whose callbacks do nothing by default, so a subclass
 * overrides only the hooks it needs and must name its request.
 */
package unnamed;

import org.json.JSONObject;

public abstract class BaseRequestCallback
implements OnStatusListener {
    @Override
    public void onSuccess() {
    }

    /**
     * Final with an empty body, so no subclass can react to an error code through this method.
     */
    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public void onCancel() {
    }

    public void onResponse(JsonParams response) {
    }

    public void onJsonResponse(JSONObject response) {
    }

    public abstract String getRequestName();
}
