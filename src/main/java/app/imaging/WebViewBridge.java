/*
 * Runs a web bridge on an Android WebView with JavaScript enabled. initialize creates and attaches
 * the view, registers every callback from the constructor's map, and records when loading started.
 * handleRequest copies the response's values into a JSON object before responding, and destroy
 * schedules a DelayedReload and drops the view.
 */
package app.imaging;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewBridge extends WebBridgeBase {
    public WebView webView;
    public Long loadStartNanos = null;
    public final Map callbacks;

    public static WebView getWebView(WebViewBridge bridge) {
        return bridge.webView;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The delay is 4000 ms minus the time since initialize, but at least 2000 ms. For example,
        // 1 s after initialize it waits 3000 ms; after 3 s, or if initialize never ran, it waits
        // 2000 ms.
        long pageLoadWaitMs = Math.max(4000L - (loadStartNanos == null ? 4000L
                : TimeUnit.MILLISECONDS.convert(System.nanoTime() - loadStartNanos.longValue(), TimeUnit.NANOSECONDS)), 2000L);
        new Handler().postDelayed(new DelayedReload(this), pageLoadWaitMs);
        // The view is cleared after the reload is posted, so getWebView returns null from here on.
        this.webView = null;
    }

    @Override
    public final void handleRequest(Request request, Response response) {
        JSONObject json = new JSONObject();
        Map responseValues = response.getValues();
        for (String key : (Set<String>) responseValues.keySet()) {
            JsonUtils.putValue(json, key, (JsValue) responseValues.get(key));
        }
        respond(request, response, json);
    }

    @Override
    public final void initialize() {
        this.webView = new WebView(AppContext.getInstance().getContext());
        this.webView.getSettings().setJavaScriptEnabled(true);
        attachWebView(this.webView);
        if (this.webView != null && !TextUtils.isEmpty(null)) {
            this.webView.loadUrl("javascript: null");
        }
        for (String type : (Set<String>) callbacks.keySet()) {
            registerCallback(type, (JsValue) callbacks.get(type));
        }
        // The timestamp is taken after callbacks are registered; destroy measures elapsed time
        // from it.
        this.loadStartNanos = System.nanoTime();
    }

    public WebViewBridge(Map callbacks, String allowedOriginPattern) {
        this.callbacks = callbacks;
    }

}
