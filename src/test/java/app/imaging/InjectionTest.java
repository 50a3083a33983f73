/*
 * Robolectric tests for the hand-written dependency wiring. They check that a context component
 * builds a loader bound to itself and keeps one session, and that a provider refuses a null
 * session. They also check that suppliers build a task runner on the shared default executor and
 * make a new value on each call, and that the double-check wrapper calls its delegate once and is
 * not wrapped twice.
 */
package app.imaging;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contextComponentMakesLoaderAndOneSession() {
        AppComponent app = new AppComponent();
        SettingsStore settings = new SettingsStore();
        ContextComponent component = new ContextComponent(app, context, settings, new ModuleParams());
        DefaultLoader loader = (DefaultLoader) component.createLoader();
        assertSame(app, loader.appComponent);
        assertSame(component, loader.component);
        // The loader's extra field is left null by this component.
        assertNull(loader.extra);
        Session session = component.getSession();
        // getSession returns the same Session on every call.
        assertSame(session, component.getSession());
        assertSame(component, session.component);
        // The session reaches the given store through its settings field's own settings field.
        assertSame(settings, session.settings.settings);
    }

    @Test
    public void dataSourceProviderHandsOutSessionAndFailsOnNull() {
        // A null ModuleParams is accepted when nothing here needs it.
        ContextComponent component = new ContextComponent(new AppComponent(), context, new SettingsStore(), null);
        DataSourceProvider provider = new DataSourceProvider(component);
        assertSame(component.getSession(), provider.provide());
        assertSame(component.getSession(), provider.provideSession());
        // A supplier that yields null: both provider methods must fail with NullPointerException
        // rather than pass null on.
        DataSourceProvider empty = new DataSourceProvider(() -> null);
        assertThrows(NullPointerException.class, empty::provide);
        assertThrows(NullPointerException.class, empty::provideSession);
    }

    @Test
    public void contextSupplierMakesRunnerOnSharedExecutor() {
        ContextTaskRunner runner = (ContextTaskRunner) new ContextSupplier(new ContextModule(context), null).create();
        assertSame(context, runner.context);
        // The runner uses the shared default executor rather than one of its own.
        assertSame(SharedExecutors.DEFAULT, runner.executor);
    }

    @Test
    public void setAndSingletonSuppliersMakeNewValues() {
        Set<String> set = Collections.singleton("a");
        SetSupplier supplier = new SetSupplier(new SetProvider(set));
        SetHolder first = supplier.create();
        assertSame(set, first.set);
        // Each create call builds a new holder around the same set.
        assertNotSame(first, supplier.create());

        Object list = SingletonSupplier.INSTANCE.get();
        assertTrue(list instanceof ValueList);
        // The shared INSTANCE supplier still builds a new ValueList on every get.
        assertNotSame(list, SingletonSupplier.INSTANCE.get());
    }

    @Test
    public void doubleCheckCallsDelegateOnce() {
        AtomicInteger calls = new AtomicInteger();
        Provider provider = DoubleCheckFactory.provider(() -> {
            calls.incrementAndGet();
            return new Object();
        });
        // Wrapping an already wrapped provider returns it unchanged, so the delegate is never
        // double-wrapped.
        assertSame(provider, DoubleCheckFactory.provider(provider));
        assertSame(provider.get(), provider.get());
        // Two gets, one delegate call: the first value is cached and handed out again.
        assertEquals(1, calls.get());
    }
}
