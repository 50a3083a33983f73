/*
 * Robolectric tests for the ad-side helpers. They check that an ad loader logs a refused show and
 * reports load and show in order, and that a dispatcher fans each event out to every listener.
 * They also check that a binder proxy sends transaction 1 under its interface descriptor, that a
 * request builder writes into its own message, and that a version writer stores its string in a
 * Bundle.
 */
package app.imaging;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.l2;
import com.google.android.gms.internal.ads.n2;
import com.google.android.gms.internal.ads.y;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adUnitLoaderLoadsShowsAndLogsFailures() {
        AdUnitLoader loader = new AdUnitLoader(context, "unit-1");
        List<String> heard = new ArrayList<>();
        // Appends to heard in call order, so the final assertion also proves dismissal was never
        // reported.
        ShowCallback show = new ShowCallback() {
            @Override
            public void onAdShowed() {
                heard.add("shown");
            }

            @Override
            public void onAdDismissed() {
                heard.add("dismissed");
            }
        };
        // Shown before it has loaded: the service refuses, and the loader only logs it.
        loader.show(null, show);
        assertTrue(heard.isEmpty());
        // The refusal is logged with a throwable attached, and a separate entry names the null
        // activity.
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(l -> l.throwable != null));
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(l -> l.msg.contains("activity for show is null")));

        // The load callback records "loaded" only when the object handed back is the loader
        // itself.
        loader.loadAd(new AdRequestData("https://example.test/page"), ad -> heard.add(ad == loader ? "loaded" : "other"));
        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), show);
        // Exactly two entries: the failed show before loading added nothing, and no dismissal
        // follows the show.
        assertEquals(Arrays.asList("loaded", "shown"), heard);
        AdResponse response = loader.getResponseInfo();
        assertTrue(response.info.responseId.startsWith("unit-1/"));
    }

    @Test
    public void dispatcherDeliversEveryEventToEveryListener() {
        List<String> heard = new ArrayList<>();
        y event = new y();
        InvocationHandler handler = (proxy, method, args) -> {
            // Records the method name plus a suffix: ":y" when the first argument is the event
            // object itself, the argument's string form otherwise, nothing for no-argument calls;
            // for example onMuteChanged(true) gives "onMuteChanged:true".
            heard.add(method.getName() + (args == null ? "" : args[0] == event ? ":y" : ":" + args[0]));
            return null;
        };
        // An identity set never calls hashCode or equals on the proxies; those calls would go
        // through the handler, which returns null where a primitive is expected, and would also
        // add entries to heard.
        Set<Object> listeners = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < 2; i++) {
            listeners.add(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AdEventListener.class}, handler));
        }
        AdListenerDispatcher dispatcher = new AdListenerDispatcher(listeners);
        dispatcher.onAdLoaded(event);
        dispatcher.onMuteChanged(true);
        dispatcher.onComplete();
        dispatcher.onAdError(event);
        dispatcher.onVolumeChanged(false);
        dispatcher.onAdClicked(event);
        List<String> once = Arrays.asList("onAdLoaded:y", "onMuteChanged:true", "onComplete", "onAdError:y",
                "onVolumeChanged:false", "onAdClicked:y");
        // Six dispatched events times two listeners gives 12 records.
        assertEquals(12, heard.size());
        for (int i = 0; i < heard.size(); i++) {
            // Each event reaches both listeners before the next one is sent, so entries 0 and 1
            // are "onAdLoaded:y", entries 2 and 3 are "onMuteChanged:true", and so on.
            assertEquals(once.get(i / 2), heard.get(i));
        }
    }

    @Test
    public void metadataProxySendsTransactionOneWithDescriptor() {
        String descriptor = "com.google.android.gms.ads.internal.client.IAdMetadataListener";
        int[] codes = new int[1];
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy wrote this descriptor token ahead of its data.
                data.enforceInterface(descriptor);
                codes[0] = code;
                // Writing no exception lets the proxy's reply check pass.
                reply.writeNoException();
                return true;
            }
        };
        new AdMetadataListenerProxy(binder).onMetadataChanged();
        assertEquals(1, codes[0]);
    }

    @Test
    public void protoRequestBuilderWritesOnItsOwnCopy() {
        l2 proto = new l2();
        RequestInfo info = new RequestInfo("pkg", null);
        ProtoRequestBuilder builder = new ProtoRequestBuilder().setRequestProto(proto).setRequestInfo(info).setFlags(5);
        n2 message = (n2) builder.instance;
        // The builder's instance carries the same objects it was given, not copies.
        assertSame(proto, message.requestProto);
        assertSame(info, message.requestInfo);
        assertEquals(5, message.flags);
        // The message from n2.N() still has no request proto, so the builder's setters did not
        // write into it.
        assertNull(n2.N().requestProto);
    }

    @Test
    public void omidVersionWriterWritesVersion() {
        Bundle bundle = new Bundle();
        new OmidVersionWriter("1.4.2").writeTo(bundle);
        assertEquals("1.4.2", bundle.getString("omid_v"));
    }
}
