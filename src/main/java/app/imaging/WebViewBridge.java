package app.imaging;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Iterator;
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
        // The wait is 4 s minus the time since initialize finished, never below 2 s. Finished 1 s
        // ago gives 3000 ms. Finished 3 s or more ago, or never (null gives 0), gives 2000 ms.
        long pageLoadWaitMs = Math.max(4000L - (loadStartNanos == null ? 4000L
                : TimeUnit.MILLISECONDS.convert(System.nanoTime() - loadStartNanos.longValue(), TimeUnit.NANOSECONDS)), 2000L);
        new Handler().postDelayed(new DelayedReload(this), pageLoadWaitMs);
        this.webView = null;
    }

    @Override
    public final void handleRequest(Request request, Response response) {
        JSONObject json = new JSONObject();
        Map responseValues = response.getValues();
        // Every response value is copied into the JSON reply under its own key.
        for (String key : (Set<String>) responseValues.keySet()) {
            JsonUtils.putValue(json, key, (JsValue) responseValues.get(key));
        }
        respond(request, response, json);
    }

    @Override
    public final void initialize() {
        WebView webView = new WebView(AppContext.getInstance().getContext());
        this.webView = webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        attachWebView(this.webView);
        WebView webView2 = this.webView;
        if (webView2 != null && !TextUtils.isEmpty(null)) {
            webView2.loadUrl("javascript: null");
        }
        Iterator iterator = callbacks.keySet().iterator();
        while (iterator.hasNext()) {
            String type = (String) iterator.next();
            JsValue method = (JsValue) callbacks.get(type);
            registerCallback(type, method);
        }
        // Marks the end of initialize, which destroy measures its delay from.
        this.loadStartNanos = System.nanoTime();
    }

    public WebViewBridge(Map callbacks, String allowedOriginPattern) {
        this.callbacks = callbacks;
    }

}
