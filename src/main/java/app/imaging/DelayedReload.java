package app.imaging;

import android.webkit.WebView;

/**
 * Destroys the bridge's WebView as it was when this was made, once run.
 */
public final class DelayedReload implements Runnable {
    public final WebView webView;

    public DelayedReload(WebViewBridge bridge) {
        // Captured now, so a WebView the bridge gets later is not the one destroyed; a bridge with
        // no WebView makes run do nothing.
        this.webView = WebViewBridge.getWebView(bridge);
    }

    @Override
    public final void run() {
        if (this.webView != null) {
            this.webView.destroy();
        }
    }
}
