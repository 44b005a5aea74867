package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bridge.api.providers.TrackingProvider;
import app.bridge.request.RequestFactory;
import app.bridge.request.store.ListenerStore;
import app.bridge.request.store.RegisterStore;
import app.model2.ContextEntry;
import app.model2.Range;
import app.script.ScriptEngine;
import com.dorlevan.lambda.Context;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Runs a script through ScriptExecutor on the Duktape-backed ScriptEngine. The app's bridge names are hidden strings
 * (empty here), so every bridge lands on the one global "" and the last registered, the console, is the one a script
 * reaches; the context hand-off line becomes "(serialized start end)", so the handler serializes to nothing.
 */
public class ScriptExecutorTest {

    @Test
    public void scriptRunsAfterItsPreludesAndLogsThroughTheConsoleBridge() {
        List<String> messages = new ArrayList<>();
        List<Context> contexts = new ArrayList<>();
        ScriptExecutor.Builder builder = ScriptExecutor.newBuilder();
        builder.setTracker(new Range(800000, 819999));
        builder.setSession(ScriptEngine::new);
        builder.setExtras(new BridgeHandler() {
            @Override
            public Context deserialize(String s) {
                return new Gson().fromJson(s, Context.class);
            }

            @Override
            public String serialize(Context ctx) {
                return "";
            }
        });
        builder.setContextProvider(name -> null);
        builder.setCallApiProvider((context, amount, step) -> context);
        builder.setCacheProvider(new NoCache());
        builder.setServiceProvider((context, module) -> null);
        builder.setTrackingProvider(new TrackingProvider() {
            @Override
            public void register(String category, String action, String label, String value, String metadata) {}

            @Override
            public void track(String eventName) {}
        });
        builder.setErrorProvider((code, error) -> {});
        builder.setConsoleConfig(new ListenerStore() {
            @Override
            public void addListener(String url, Context policy) {
                messages.add(url);
                contexts.add(policy);
            }

            @Override
            public void removeListener(String url, Context policy) {}
        });
        builder.setDebug(true);
        RequestFactory executor = builder.build();

        Map<String, String> preludes = new LinkedHashMap<>();
        preludes.put("prelude.js", "var greeting = 'step ' + (40 + 2);");
        ContextEntry entry = executor.createEntry(Context.Companion.newBuilder().setId("start").build(), preludes,
                "this[''].log(greeting, JSON.stringify({id: 'done', module: 'm1'}));");

        assertEquals(List.of("step 42"), messages);
        assertEquals("done", contexts.get(0).getId());
        assertEquals("m1", contexts.get(0).getModule());
        assertEquals("", entry.getContext().getId());
        assertNull(entry.getKey());
        assertNull(entry.getValue());
    }

    private static final class NoCache implements RegisterStore {
        @Override public Context findRegister(Context context, String key, String header) { return context; }
        @Override public Context getRegister(Context context, String key, String header) { return context; }
        @Override public void setRegister(Context context, String key, String header, int value) {}
        @Override public void updateRegister(Context context, String key, String header, int index) {}
        @Override public void clearAll() {}
        @Override public void removeRegister(String key) {}
    }
}
