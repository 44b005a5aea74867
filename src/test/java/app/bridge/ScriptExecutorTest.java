/*
 * Builds a ScriptExecutor from test providers and runs scripts through createEntry. The preludes
 * run first in the same engine as the script. The script reaches the providers through the bridges
 * that the registry installs. The resulting entry carries the command's next step as its key and
 * the reported error as its value. The first test lets each run make its own ScriptEngine. The
 * second uses a registry that puts each bridge under a fixed global name.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.bridge.api.providers.TrackingProvider;
import app.bridge.registry.BridgeProvider;
import app.bridge.registry.BridgeRegistry;
import app.bridge.request.RequestFactory;
import app.bridge.request.store.ListenerStore;
import app.bridge.request.store.RegisterStore;
import app.model2.ContextEntry;
import app.model2.Range;
import app.script.ScriptEngine;
import com.dorlevan.lambda.Context;
import com.dorlevan.lambda.bridge.cache.CacheBridge;
import com.dorlevan.lambda.bridge.callapi.CallApiBridge;
import com.dorlevan.lambda.bridge.command.CommandBridge;
import com.dorlevan.lambda.bridge.console.ConsoleBridge;
import com.dorlevan.lambda.bridge.context.ContextBridge;
import com.dorlevan.lambda.bridge.error.ErrorBridge;
import com.dorlevan.lambda.bridge.services.ServicesBridge;
import com.dorlevan.lambda.bridge.tracking.TrackingBridge;
import com.squareup.duktape.DuktapeException;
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

    /**
     * The error provider below appends to this list. JUnit makes a new test instance for each
     * method, so the list starts empty in every test.
     */
    private final List<String> errors = new ArrayList<>();

    /**
     * Only the registry supplier and the console listener change between tests. The other
     * providers are fixed stubs that either give the context back or ignore the call.
     */
    private RequestFactory executor(BridgeProvider registry, ListenerStore console) {
        ScriptExecutor.Builder builder = ScriptExecutor.newBuilder();
        builder.setTracker(new Range(800000, 819999));
        builder.setSession(registry);
        builder.setExtras(new BridgeHandler() {
            @Override
            public Context deserialize(String s) {
                // Gson fills Context from JSON field names. This is how the script's {id, module}
                // object can come back to the console listener as a Context with those values.
                return new Gson().fromJson(s, Context.class);
            }

            @Override
            public String serialize(Context ctx) {
                // Because this gives an empty string, the entry's context comes back with id ""
                // and not "start".
                return "";
            }
        });
        builder.setContextProvider(name -> null);
        // The API call gives back the context it was handed, unchanged.
        builder.setCallApiProvider((context, amount, step) -> context);
        builder.setCacheProvider(new NoCache());
        builder.setServiceProvider((context, module) -> null);
        builder.setTrackingProvider(new TrackingProvider() {
            @Override
            public void register(String category, String action, String label, String value, String metadata) {}

            @Override
            public void track(String eventName) {}
        });
        // Each reported error is recorded as code, a space, then message. Code 7 with "bad input"
        // becomes "7 bad input".
        builder.setErrorProvider((code, error) -> errors.add(code + " " + error));
        builder.setConsoleConfig(console);
        builder.setDebug(true);
        return builder.build();
    }

    @Test
    public void scriptRunsAfterItsPreludesAndLogsThroughTheConsoleBridge() {
        List<String> messages = new ArrayList<>();
        List<Context> contexts = new ArrayList<>();
        // The method reference is the registry supplier, so a fresh engine serves this run.
        RequestFactory executor = executor(ScriptEngine::new, new ListenerStore() {
            @Override
            public void addListener(String url, Context policy) {
                messages.add(url);
                contexts.add(policy);
            }

            @Override
            public void removeListener(String url, Context policy) {}
        });

        Map<String, String> preludes = new LinkedHashMap<>();
        // greeting exists in the script only because the prelude ran before it in the same engine.
        // The parentheses add 40 + 2 first, giving "step 42". Without them the string
        // concatenation would give "step 402".
        preludes.put("prelude.js", "var greeting = 'step ' + (40 + 2);");
        ContextEntry entry = executor.createEntry(Context.Companion.newBuilder().setId("start").build(), preludes,
                "this[''].log(greeting, JSON.stringify({id: 'done', module: 'm1'}));");

        // The listener's URL argument carries the logged text, and its Context argument carries
        // the parsed object.
        assertEquals(List.of("step 42"), messages);
        assertEquals("done", contexts.get(0).getId());
        assertEquals("m1", contexts.get(0).getModule());
        assertEquals("", entry.getContext().getId());
        // The script never set a next command or reported an error, so the key and value are both
        // null.
        assertNull(entry.getKey());
        assertNull(entry.getValue());
    }

    /**
     * With the command and error bridges under names that a script can reach (a registry that hands the engine each
     * bridge under its kind), the command that the script names and the error that it reports come back in the entry,
     * and the error provider hears the error; a script that throws stops the run with the engine's error.
     */
    @Test
    public void theScriptsNextCommandAndErrorComeBackInTheEntry() {
        // The registry closes over one engine, so every bridge it registers and the close call all
        // reach the same instance.
        ScriptEngine engine = new ScriptEngine();
        BridgeRegistry named = new BridgeRegistry() {
            @Override public void close() { engine.close(); }
            @Override public void registerAlias(String header, String alias) { engine.registerAlias(header, alias); }
            // Each method ignores the key it is given and registers under a fixed name. That lets
            // the script call command.setNext and error.executeError directly.
            @Override public void registerCache(String key, CacheBridge cache) { engine.registerCache("cache", cache); }
            @Override public void registerCallApi(String key, CallApiBridge api) { engine.registerCallApi("api", api); }
            @Override public void registerCommand(String key, CommandBridge command) { engine.registerCommand("command", command); }
            @Override public void registerConsole(String key, ConsoleBridge console) { engine.registerConsole("console", console); }
            @Override public void registerContext(String key, ContextBridge context) { engine.registerContext("context", context); }
            @Override public void registerErrorBridge(String key, ErrorBridge error) { engine.registerErrorBridge("error", error); }
            @Override public void registerServices(String key, ServicesBridge services) { engine.registerServices("services", services); }
            @Override public void registerTracking(String key, TrackingBridge tracking) { engine.registerTracking("tracking", tracking); }
            @Override public void unregister(String script) { engine.unregister(script); }
        };
        Context start = Context.Companion.newBuilder().setId("start").build();

        ContextEntry entry = executor(() -> named, new NoConsole()).createEntry(start, new LinkedHashMap<>(),
                "command.setNext('step2'); error.executeError(7, 'bad input');");
        // The key holds the step the script named, and the value holds the error message. The
        // error provider heard the same error with its code.
        assertEquals("step2", entry.getKey());
        assertEquals("bad input", entry.getValue());
        assertEquals(List.of("7 bad input"), errors);

        // The script's own Error reaches the caller as a DuktapeException that carries the
        // script's message. createEntry gives back no entry.
        DuktapeException thrown = assertThrows(DuktapeException.class, () -> executor(ScriptEngine::new, new NoConsole())
                .createEntry(start, new LinkedHashMap<>(), "throw new Error('no such account');"));
        assertTrue(thrown.getMessage().contains("no such account"));
    }

    /**
     * Drops every log line, for runs that are not checking console output.
     */
    private static final class NoConsole implements ListenerStore {
        @Override public void addListener(String url, Context policy) {}
        @Override public void removeListener(String url, Context policy) {}
    }

    /**
     * Every lookup gives back the context it was handed, and every write or removal does nothing.
     */
    private static final class NoCache implements RegisterStore {
        @Override public Context findRegister(Context context, String key, String header) { return context; }
        @Override public Context getRegister(Context context, String key, String header) { return context; }
        @Override public void setRegister(Context context, String key, String header, int value) {}
        @Override public void updateRegister(Context context, String key, String header, int index) {}
        @Override public void clearAll() {}
        @Override public void removeRegister(String key) {}
    }
}
