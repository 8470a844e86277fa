package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The settings SettingsManager keeps in memory: a JSON object that load merges into and serialize
 * writes out.
 */
final class SettingsStore {
    private JSONObject values = new JSONObject();

    /**
     * Merges: incoming keys overwrite, and others stay. Call clear first to replace everything.
     */
    void load(String settings) {
        try {
            JSONObject loaded = new JSONObject(settings);
            for (Iterator<?> keys = loaded.keys(); keys.hasNext(); ) {
                String key = (String) keys.next();
                values.put(key, loaded.get(key));
            }
        } catch (JSONException e) {
            // Parsing fails before any merge, so values stay unchanged.
            throw new IllegalArgumentException(e);
        }
    }

    void clear() {
        values = new JSONObject();
    }

    String serialize() {
        return values.toString();
    }

    /**
     * The stored value for key, else defaultValue as text; the other arguments are not read here.
     */
    String get(String key, int defaultValue, String min, String max, String first, String second) {
        // Non-string values come back as text. With no key, defaultValue 3 gives "3".
        return values.optString(key, String.valueOf(defaultValue));
    }
}
