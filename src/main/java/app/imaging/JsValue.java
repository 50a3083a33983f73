package app.imaging;

/**
 * A value as the page sees it: a string, number, boolean, JSONObject or JSONArray.
 */
public final class JsValue {
    public final Object value;

    /**
     * The value is kept as given; nothing checks that it is one of those types.
     */
    public JsValue(Object value) {
        this.value = value;
    }
}
