package app.imaging;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A bridge between native code and the page in a WebView: it hands the page its callbacks and
 * answers the page's requests, both through JavaScript run in the page.
 */
public abstract class WebBridgeBase {
    public WebView attachedView;
    /**
     * Holds every callback registered so far, since each registration resends the full set.
     */
    public final JSONObject pageCallbacks = new JSONObject();

    public abstract void initialize();

    public abstract void handleRequest(Request request, Response response);

    public void destroy() {
        this.attachedView = null;
    }

    public final void attachWebView(WebView webView) {
        this.attachedView = webView;
    }

    /**
     * Adds a callback to the page's set and hands the page the whole set.
     */
    public final void registerCallback(String type, JsValue method) {
        JsonUtils.putValue(this.pageCallbacks, type, method);
        // Sending the whole set means callbacks registered while no view was attached reach the
        // page with the next registration.
        runInPage("window.bridge.setCallbacks(" + this.pageCallbacks + ")");
    }

    /**
     * Delivers the JSON answer to the page, under the request's id.
     */
    public final void respond(Request request, Response response, JSONObject json) {
        // quote turns the id into an escaped JavaScript string literal.
        runInPage("window.bridge.respond(" + JSONObject.quote(request.id) + "," + json + ")");
    }

    /**
     * With no view attached, before attach or after destroy, the script is dropped, not queued.
     */
    private void runInPage(String script) {
        if (this.attachedView != null) {
            this.attachedView.evaluateJavascript(script, null);
        }
    }
}
