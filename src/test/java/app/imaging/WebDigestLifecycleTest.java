/*
 * Tests three separate behaviours under Robolectric: WebViewBridge's JavaScript traffic and
 * delayed WebView teardown, ShingleDigester's Base64 digest of truncated SHA-256 hashes of word
 * pairs, and delivery of a saved activity state to the application's measurement service. The
 * helpers digestOf and hashesIn turn the expected shingles and a produced digest into comparable
 * sets of byte-array strings.
 */
package app.imaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.measurement.internal.LocalMeasurementService;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebDigestLifecycleTest {

    @Test
    public void webViewBridgeHandsCallbacksAnswersAndDestroysLater() throws Exception {
        Map<String, JsValue> callbacks = new LinkedHashMap<>();
        callbacks.put("load", new JsValue("onLoad"));
        callbacks.put("error", new JsValue("onError"));
        WebViewBridge bridge = new WebViewBridge(callbacks, "*");
        bridge.initialize();
        WebView webView = bridge.webView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The callbacks map is serialised as a JSON object inside the first evaluated script, and
        // LinkedHashMap fixes the expected key order.
        assertEquals("{\"load\":\"onLoad\",\"error\":\"onError\"}",
                script.substring(script.indexOf('{'), script.lastIndexOf(')')));

        Response response = new Response();
        response.getValues().put("width", new JsValue(320));
        response.getValues().put("ok", new JsValue(true));
        bridge.handleRequest(new Request("r1"), response);
        script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"r1\""));
        // The answer script carries the request id and the response values as JSON; the object
        // between the first brace and the last parenthesis is parsed back.
        JSONObject answer = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf(')')));
        assertEquals(320, answer.getInt("width"));
        assertTrue(answer.getBoolean("ok"));

        // destroy clears the field at once but destroys the WebView later: not within 2500 ms, yet
        // by 4100 ms.
        bridge.destroy();
        assertNull(bridge.webView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(shadowOf(webView).wasDestroyCalled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void shingleDigestHoldsDistinctShinglesUpToLimit() throws Exception {
        ArrayList<String> sentences = new ArrayList<>(Arrays.asList("b c d", "A b C", "x"));
        ArrayList<Record> records = new ArrayList<>(Arrays.asList(new Record(1), new Record(0), new Record(2)));
        // Sentence 1 lower-cases to "a b c" and "x" forms no pair, so the distinct shingles are "a
        // b", "b c" and "c d", with "b c" kept once.
        assertEquals(digestOf(2, "a b", "b c", "c d"),
                hashesIn(new ShingleDigester(10, 16, 2).computeDigest(sentences, records), 2));
        // Records are sorted by sentence index, so a limit of 2 keeps sentence 0's two shingles.
        assertEquals(digestOf(2, "b c", "c d"),
                hashesIn(new ShingleDigester(2, 16, 2).computeDigest(sentences, records), 2));
        // "John's" splits into "john" and "'s", and the 8 passed to the helpers here compares
        // whole 8-byte hashes.
        assertEquals(digestOf(8, "john 's", "'s cat"),
                hashesIn(new ShingleDigester(10, 99, 2).computeDigest(
                        new ArrayList<>(Arrays.asList("John's cat")), new ArrayList<>(Arrays.asList(new Record(0)))), 8));
    }

    /**
     * Each expected hash is the bytes from 8 - size up to 8 of the shingle's SHA-256, so size 2
     * keeps bytes 6 and 7.
     */
    private static Set<String> digestOf(int size, String... shingles) throws Exception {
        Set<String> hashes = new HashSet<>();
        for (String shingle : shingles) {
            byte[] sha = MessageDigest.getInstance("SHA-256").digest(shingle.getBytes());
            hashes.add(Arrays.toString(Arrays.copyOfRange(sha, 8 - size, 8)));
        }
        return hashes;
    }

    /**
     * Cuts the decoded digest into chunks of size bytes; collecting them in a set makes the
     * comparison ignore shingle order.
     */
    private static Set<String> hashesIn(String digest, int size) {
        byte[] bytes = Base64.getDecoder().decode(digest);
        Set<String> hashes = new HashSet<>();
        for (int i = 0; i < bytes.length; i += size) {
            hashes.add(Arrays.toString(Arrays.copyOfRange(bytes, i, i + size)));
        }
        return hashes;
    }

    @Test
    public void savedActivityStateReachesMeasurementService() throws Exception {
        LocalMeasurementService service = ((WallpaperApp) RuntimeEnvironment.getApplication()).measurement.service;
        Bundle state = new Bundle();
        state.putString("k", "v");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().saveInstanceState(state).get();
        // Waits up to about 2 seconds with plain sleeps, without idling the looper, for the
        // service to record the state.
        for (int i = 0; i < 100 && service.lastState == null; i++) {
            Thread.sleep(20);
        }
        // The service receives wrappers that hold the same activity and Bundle objects, along with
        // a positive token.
        assertSame(activity, service.lastActivity.object);
        assertSame(state, service.lastState.state);
        assertTrue(service.lastToken > 0);
    }
}
