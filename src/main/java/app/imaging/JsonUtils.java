/*
 * Static helper that puts a JsValue into a JSONObject.
 */
package app.imaging;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, JsValue value) {
        try {
            // A null JsValue is stored as JSONObject.NULL so the key stays present. A
            // JSONException is rethrown unchecked.
            json.put(key, value == null ? JSONObject.NULL : value.value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
