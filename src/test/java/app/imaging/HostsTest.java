/*
 * Robolectric tests for small host classes and the listeners and runnables that forward into them.
 * They check waiter wake-up around a blocking fetch, broadcast and executor forwarding, viewport
 * scrolling, a preference-backed long with a read-once cache, null rejection when reading a
 * payload, and the choice of provider when creating a Mac.
 */
package app.imaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import java.security.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns only after the new thread is parked in wait on the monitor, so a notify sent
     * afterwards cannot arrive before the wait begins and be lost.
     */
    private static Thread waitOn(Object monitor) throws InterruptedException {
        Thread waiter = new Thread(() -> {
            synchronized (monitor) {
                try {
                    monitor.wait();
                } catch (InterruptedException ignored) {
                }
            }
        });
        waiter.start();
        // Polls every 5 ms; the thread is WAITING only once it holds the monitor and has entered
        // wait.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        return waiter;
    }

    @Test
    public void blockingResultTaskWakesWaiterAlsoWhenFetchThrows() throws Exception {
        AtomicReference<Object> holder = new AtomicReference<>("old");
        Thread waiter = waitOn(holder);
        AccountStore store = new AccountStore(new HashMap<>(Collections.singletonMap("id1", "data1")));
        // The task fetches id1's data through the host and store, puts "data1" into holder and
        // must notify holder's monitor.
        new BlockingResultTask(new ResultServiceImpl(new AccountHost(store, new Account("id1"))), holder).run();
        // Joins for at most 2 s; a thread still alive after that means no notify came.
        waiter.join(2000);
        assertFalse(waiter.isAlive());
        assertEquals("data1", holder.get());

        Thread second = waitOn(holder);
        // A null store makes the fetch throw a NullPointerException.
        ResultServiceImpl broken = new ResultServiceImpl(new AccountHost(null, new Account("id1")));
        // The exception reaches the caller, yet the second waiter must still be woken.
        assertThrows(NullPointerException.class, () -> new BlockingResultTask(broken, holder).run());
        second.join(2000);
        assertFalse(second.isAlive());
        // The failed fetch leaves the earlier value in place.
        assertEquals("data1", holder.get());
    }

    @Test
    public void broadcastReachingForwarderSetsState() {
        ReceiverHost host = new ReceiverHost();
        host.register(context, new IntentFilter("app.imaging.PING"));
        context.sendBroadcast(new Intent("app.imaging.PING").setPackage(context.getPackageName()));
        // Broadcasts are delivered on the main looper, which Robolectric runs only when idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, host.state);
    }

    @Test
    public void serviceHostWorkerPreparesThenHandles() {
        // Runnable::run executes posted work inline, so the worker's state is final as soon as
        // post returns.
        ServiceHost host = new ServiceHost(Runnable::run);
        Payload payload = new Payload("p");
        host.post(payload);
        assertTrue(host.worker.prepared);
        assertEquals(Collections.singletonList(payload), host.worker.handled);
    }

    @Test
    public void forwardingRunnableRunsPendingWork() {
        List<Runnable> posted = new ArrayList<>();
        // posted::add only captures what the host posts, leaving the test to run it by hand.
        TaskHost host = new TaskHost(posted::add);
        List<String> ran = new ArrayList<>();
        host.queue(() -> ran.add("a"));
        host.queue(() -> ran.add("b"));
        // Queuing alone runs nothing.
        assertTrue(ran.isEmpty());
        // The first posted runnable runs both queued tasks, in queue order.
        posted.get(0).run();
        assertEquals(List.of("a", "b"), ran);
    }

    @Test
    public void playbackEventRefreshesOverlay() {
        MediaHost host = new MediaHost();
        new PlaybackListener(host).onEvent();
        assertEquals(1, host.getOverlay().refreshCount);
    }

    @Test
    public void viewportChangeScrollsCurrentTarget() {
        ViewportHost host = new ViewportHost(new ScrollTarget(new View(context)));
        ViewportListener listener = new ViewportListener(host);
        View current = new View(context);
        // The target is swapped after the listener is built, so the listener must read the host's
        // current target when the event arrives.
        host.scrollTarget = new ScrollTarget(current);
        listener.onViewportChanged(new Viewport(new Rect(5, 7, 50, 70)));
        // The scroll position comes from the rectangle's left and top, 5 and 7.
        assertEquals(5, current.getScrollX());
        assertEquals(7, current.getScrollY());
    }

    @Test
    public void persistentLongReadsOnceAndWritesThrough() {
        PreferenceStore store = new PreferenceStore(context, "longs");
        PersistentLong value = new PersistentLong(store, "k", 9L);
        // No stored value yet, so the default 9 is returned.
        assertEquals(9L, value.getValue());
        store.getPreferences().edit().putLong("k", 1L).commit();
        // A write made straight to the preferences is not seen, because the first read is cached.
        assertEquals(9L, value.getValue());
        value.setValue(4L);
        assertEquals(4L, value.getValue());
        // setValue wrote through, so a fresh instance reads 4 from storage.
        assertEquals(4L, new PersistentLong(store, "k", 9L).getValue());
        // An empty key is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new PersistentLong(store, "", 0L));
    }

    @Test
    public void payloadReaderRefusesNull() {
        // Returns the source's string as is.
        assertEquals("x", PayloadReader.readString(new PayloadSource("x")));
        // A null string is refused with NullPointerException rather than being returned.
        assertThrows(NullPointerException.class, () -> PayloadReader.readString(new PayloadSource(null)));
    }

    @Test
    public void macProviderFactoryUsesGivenOrInstalledProvider() throws Exception {
        MacProviderFactory factory = new MacProviderFactory();
        // SunJCE is chosen because it is not the first installed Mac provider, so getting it back
        // shows the given provider was used.
        var provider = Security.getProvider("SunJCE"); // not the first installed one
        assertSame(provider, ((Mac) factory.createMac("HmacSHA256", provider)).getProvider());
        // With no provider given, the Mac comes from the first installed provider for HmacSHA256.
        assertSame(Security.getProviders("Mac.HmacSHA256")[0], ((Mac) factory.createMac("HmacSHA256", null)).getProvider());
    }
}
