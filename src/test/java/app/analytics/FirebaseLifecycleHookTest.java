/*
 * Installs a ServiceContainer whose ClientApi and MapDispatcher are recording dynamic proxies. It
 * drives FirebaseLifecycleHook through activity creation and readiness, then runs the two captured
 * pipelines and checks what the FirebaseAnalytics instance holds. Order matters: the hook must
 * have registered both pipelines through setPipeline before they are read by index. Their
 * listeners are set before run so that each completion reaches done.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import app.api.ClientApi;
import app.api.MapDispatcher;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hook registers the analytics commands, which hand events and user properties to Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseLifecycleHookTest {

    /**
     * Builds a proxy for the interface that keeps only the last argument of each call to the named
     * method and returns null from every call, which suits void methods.
     */
    @SuppressWarnings("unchecked")
    private static <T> T record(Class<T> type, String name, List<Object> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals(name)) {
                // A proxy receives null args for a method with no parameters, so the named method
                // must take at least one.
                calls.add(args[args.length - 1]);
            }
            return null;
        });
    }

    @Test
    public void commandsLogEventsAndSetUserProperties() throws Exception {
        List<Object> pipelines = new ArrayList<>();
        List<Object> callbacks = new ArrayList<>();
        ServiceContainer.setInstance(new ServiceContainer.Builder()
                .withClientApi(record(ClientApi.class, "setPipeline", pipelines))
                .withMapDispatcher(record(MapDispatcher.class, "dispatch", callbacks)).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FirebaseLifecycleHook hook = new FirebaseLifecycleHook();
        hook.onActivityCreated(activity, null);
        hook.onActivityReady(activity);
        // The first dispatch argument must be the very forwarder object of the hook's bridge, not
        // an equal copy.
        assertSame(FirebaseLifecycleHook.bridge.forwarder, callbacks.get(0));

        List<List<String>> done = new ArrayList<>();
        StatusListener listener = new StatusListener() {
            @Override public void onStatus(List<String> details) { done.add(details); }
            @Override public void onProgress(int progressPercent) {}
        };
        Pipeline logEvent = (Pipeline) pipelines.get(0);
        Pipeline userProperty = (Pipeline) pipelines.get(1);
        logEvent.setListener(listener);
        userProperty.setListener(listener);
        // Event arguments are the name followed by key-value pairs: purchase with item=card and
        // count=2, and the count stays the string "2" in the bundle.
        logEvent.run(AppContext.current(), Arrays.asList("purchase", "item", "card", "count", "2"), new ArrayList<>());
        // A user property takes a name then a value: tier set to gold.
        userProperty.run(AppContext.current(), Arrays.asList("tier", "gold"), new ArrayList<>());

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        assertEquals("card", analytics.events.get("purchase").getString("item"));
        assertEquals("2", analytics.events.get("purchase").getString("count"));
        assertEquals("gold", analytics.userProperties.get("tier"));
        assertEquals(2, done.size());
    }
}
