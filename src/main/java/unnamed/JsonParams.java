/*
 * Collects named values in a mutable map and serializes them as one JSON object, then turns that
 * text into bytes with the platform's default charset.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsonParams {

    public Map<String, Object> params = new HashMap<String, Object>();

    public final byte[] toBytes() {
        JSONObject json = new JSONObject();

        for (Map.Entry<String, Object> param : this.params.entrySet()) {
            try {
                json.put(param.getKey(), param.getValue());
            } catch (Exception ignored) {
                // entries that cannot be stored are skipped
            }
        }

        return json.toString().getBytes();
    }
}
