package app.imaging;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values that answer a request, by key.
 */
public final class Response {
    /**
     * LinkedHashMap keeps keys in the order they were put, and getValues hands out this map
     * itself.
     */
    public final Map<String, JsValue> values = new LinkedHashMap<>();

    public Map<String, JsValue> getValues() {
        return this.values;
    }
}
