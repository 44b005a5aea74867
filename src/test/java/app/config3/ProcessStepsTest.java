package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.configuration.ConfigurationPage;
import app.errors3.AppException;
import app.model.Article;
import app.model.Book;
import app.model.Element2;
import app.model.ElementNode;
import app.model.Group;
import app.model.Setting;
import app.prefs.Preferences;
import app.records.HttpTransport;
import app.records.Option;
import app.records.TransportListener;
import app.prefs.ServiceRegistry;
import app.prefs.Session;
import app.prefs.SessionControl;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCache;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPI;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpStorage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: a function step of a process bound to the session (as Session.dispatchFunction hands it on) writes its
 * registers and goes on to the process's next target; a failing step goes to the step's error branch. The session
 * shows each target through the session control, which records them here. (A math step stops at the calculator's
 * token table, a hidden string: it fails there.)
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessStepsTest {

    private final List<String> shown = new ArrayList<>();
    private final ConfigurationPage page = new ConfigurationPage(null, "page", null);
    private final Preferences store = Preferences.getInstance();

    @Before
    public void recordTheTargetsThatTheSessionShows() {
        ServiceRegistry.registerObserver((SessionControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SessionControl.class}, (proxy, method, args) -> {
                    if (method.getName().equals("attach")) {
                        shown.add((String) args[1]);
                    }
                    return null;
                }));
    }

    /** Binds a one-step process ("menu" next, "failed" on error) whose step holds the function element. */
    private ConfigurationProcessFunctionWrapper step(Element2 function, Group onError) {
        ConfigurationProcess process = new ConfigurationProcess(
                new Book("P1", "menu", "failed", List.of(new Article(1, null, function, null, onError))));
        Session session = Session.getInstance();
        session.bind(page, process);
        session.step = process.getStepById(1);
        session.currentStepId = 1;
        return new ConfigurationProcessFunctionWrapper(function, session.step);
    }

    private static ElementNode node(String name, Map<String, String> attributes, ElementNode... children) {
        return new ElementNode(name, attributes, List.of(children));
    }

    @Test
    public void branchAndDumpStepsWriteTheirRegistersAndGoOn() {
        Element2 branch = new Element2("VTBranchFunction", Map.of("input", "5", "output", "12", "defaultvalue", "none"),
                List.of(node("condition", Map.of("value", "4", "result", "four")),
                        node("condition", Map.of("value", "5", "result", "five"))));
        new BranchProcessor(page, new ConfigurationProcessFunctionVTBranch(step(branch, null))).run();
        assertEquals("five", store.getValue(page, 12));
        assertEquals(List.of("menu"), shown);

        store.putEntry("token", "abc");
        Element2 dump = new Element2("VTDumpStorageFunction", Map.of(),
                List.of(node("dump", Map.of("input", "token", "output", "3", "clean", "true"))));
        new DumpStorageProcessor(page, new ConfigurationProcessFunctionVTDumpStorage(step(dump, null))).run();
        assertEquals("abc", store.getValue(page, 3));
        assertEquals("", store.findValue("token"));
        assertEquals(List.of("menu", "menu"), shown);
        assertTrue(Session.getInstance().isReady());
    }

    @Test
    public void aBranchWithoutAMatchWritesItsDefault() {
        Element2 branch = new Element2("VTBranchFunction", Map.of("input", "6", "output", "12", "defaultvalue", "none"),
                List.of(node("condition", Map.of("value", "5", "result", "five"))));
        new BranchProcessor(page, new ConfigurationProcessFunctionVTBranch(step(branch, null))).run();
        assertEquals("none", store.getValue(page, 12));
    }

    /** The app's transport as the test answers it: the posted body is kept, the answer (null: an error) handed back. */
    private final List<String> posted = new ArrayList<>();

    private void answer(String answer) {
        ServiceRegistry.registerConnectionFactory(() -> new HttpTransport() {
            private TransportListener listener;
            private Option request;

            @Override public boolean execute(Option option) { request = option; return true; }
            @Override public void closeConnection() {}
            @Override public void setHeaders(List<Map<String, String>> headers) {}
            @Override public void setListener(TransportListener transportListener) { listener = transportListener; }

            @Override
            public void writeBody(byte[] body) {
                posted.add(request.getName() + " " + new String(body, StandardCharsets.UTF_8));
                if (answer == null) {
                    listener.onError(this, request, TransportListener.TransportError.CONNECT_FAILED, "");
                } else {
                    listener.onResponse(this, request, ByteBuffer.wrap(answer.getBytes(StandardCharsets.UTF_8)));
                }
            }
        });
    }

    @Test
    public void aCallApiStepPostsItsRegistersAndTakesTheAnswersOrFails() throws AppException {
        store.putEntry("webUrl", "http://localhost/api");
        Element2 call = new Element2("VTCallAPIFunction", Map.of("apiId", "accounts", "functionId", "list"),
                List.of(node("input", Map.of("registerid", "4", "value", "1234"))));
        answer("{\"5\": \"ok\"}");
        new CallApiProcessor(page, new ConfigurationProcessFunctionVTCallAPI(step(call, null))).run();
        assertTrue(posted.get(0).startsWith("http://localhost/api {\"api\":\"accounts\",\"function\":\"list\",\"registers\":{"));
        assertTrue(posted.get(0).contains("\"4\":\"1234\""));
        assertEquals("ok", store.getValue(page, 5));
        assertEquals(List.of("menu"), shown);

        answer(null);
        try {
            new CallApiProcessor(page, new ConfigurationProcessFunctionVTCallAPI(step(call, new Group(null, List.of())))).run();
            fail();
        } catch (AppException e) {
            Session.getInstance().handleError(page, e);
        }
        assertEquals(List.of("menu", "failed"), shown);
    }

    @Test
    public void aFailingStepGoesToTheTargetOfItsMatchingError() {
        // an unknown cache command fails with code 0; the step's error of that code names "retry"
        Element2 cache = new Element2("VTCacheFunction", Map.of(), List.of(node("fcall", Map.of("method", "unknown", "output", "1"))));
        Group onError = new Group("fallback", List.of(new Setting("9", "", "other", false), new Setting("0", "", "retry", false)));
        CacheProcessor processor = new CacheProcessor(page, new ConfigurationProcessFunctionVTCache(step(cache, onError)));
        try {
            processor.run();
            fail();
        } catch (Exception e) {
            Session.getInstance().handleError(page, (AppException) e);
        }
        assertEquals(List.of("retry"), shown);
        assertTrue(Session.getInstance().isReady());
    }
}
