package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.codec4.AnsweringTransport;
import app.configuration.ConfigurationPage;
import app.download.DataProvider;
import app.errors3.AppException;
import app.model.Article;
import app.model.Book;
import app.model.Element2;
import app.model.ElementNode;
import app.model.Group;
import app.model.Setting;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.prefs.Session;
import app.prefs.SessionControl;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCache;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTArray;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPI;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpStorage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTMath;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTStringUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionWrapper;
import org.junit.After;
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

    private final SessionControl session = ServiceRegistry.getSessionControl();
    private final DataProvider connections = ServiceRegistry.formatter;

    @After
    public void restoreTheRegistry() {
        ServiceRegistry.registerObserver(session);
        ServiceRegistry.registerConnectionFactory(connections);
    }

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

        Element2 tracking = new Element2("VTTrackingUtilsFunction", Map.of(), List.of(
                node("tcall", Map.of("method", "register"), node("tracking", Map.of("id", "login"),
                        node("platform", Map.of("id", "fb"), node("trackingParameter", Map.of("alias", "a", "key", "k", "value", "v"))))),
                node("tcall", Map.of("method", "track", "trackingId", "login"))));
        new TrackingProcessor(page, new ConfigurationProcessFunctionVTTrackingUtils(step(tracking, null))).run();
        assertEquals(List.of("menu", "menu", "menu"), shown);
    }

    @Test
    public void aBranchWithoutAMatchWritesItsDefault() {
        Element2 branch = new Element2("VTBranchFunction", Map.of("input", "6", "output", "12", "defaultvalue", "none"),
                List.of(node("condition", Map.of("value", "5", "result", "five"))));
        new BranchProcessor(page, new ConfigurationProcessFunctionVTBranch(step(branch, null))).run();
        assertEquals("none", store.getValue(page, 12));
    }

    @Test
    public void aMathStepFailsAtTheCalculatorsHiddenTokens() {
        Element2 math = new Element2("VTMathFunction", Map.of("input", "1+2", "output", "7"), List.of());
        try {
            new MathFunctionProcess(page, new ConfigurationProcessFunctionVTMath(step(math, null))).stop();
            fail();
        } catch (Exception e) {
            assertEquals(0, ((AppException) e).getCode());
        }
        assertEquals(List.of(), shown);
    }

    @Test
    public void aCallApiStepPostsItsRegistersAndTakesTheAnswersOrFails() throws AppException {
        AnsweringTransport.posted.clear();
        store.putEntry("webUrl", "http://localhost/api");
        Element2 call = new Element2("VTCallAPIFunction", Map.of("apiId", "accounts", "functionId", "list"),
                List.of(node("input", Map.of("registerid", "4", "value", "1234"))));
        AnsweringTransport.answer("{\"5\": \"ok\"}");
        new CallApiProcessor(page, new ConfigurationProcessFunctionVTCallAPI(step(call, null))).run();
        assertTrue(AnsweringTransport.posted.get(0).startsWith("http://localhost/api {\"api\":\"accounts\",\"function\":\"list\",\"registers\":{"));
        assertTrue(AnsweringTransport.posted.get(0).contains("\"4\":\"1234\""));
        assertEquals("ok", store.getValue(page, 5));
        assertEquals(List.of("menu"), shown);

        AnsweringTransport.answer(null);
        try {
            new CallApiProcessor(page, new ConfigurationProcessFunctionVTCallAPI(step(call, new Group(null, List.of())))).run();
            fail();
        } catch (AppException e) {
            Session.getInstance().handleError(page, e);
        }
        assertEquals(List.of("menu", "failed"), shown);
    }

    @Test
    public void aServiceStepGoesOnWhenItsServiceEndsOrToTheErrorBranchOnItsError() {
        // as Session.dispatchFunction makes and registers it; the service runner then starts it
        Element2 service = new Element2("VTServiceFunction", Map.of(), List.of());
        step(service, null);
        FunctionProcess process = new FunctionProcess(page, new ProcessInfo("balance", false, "", "", Map.of(), List.of()));
        process.register();
        assertTrue(ServiceRegistry.getMonitors().contains(process));
        process.start();
        assertEquals(List.of("menu"), shown);

        step(service, new Group(null, List.of()));
        process.setCallback(new AppException(3, "down", ""));
        process.start();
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

        // an array step's command (CommandHandler) and a string step's (TextTransform): their names are hidden
        // strings, so "swap" and "padleft" are unknown too
        Element2 array = new Element2("VTArrayFunction", Map.of(), List.of(node("fcall", Map.of("method", "swap", "output", "1"))));
        Element2 text = new Element2("VTStringUtilsFunction", Map.of(), List.of(node("fcall", Map.of("method", "padleft", "output", "1"))));
        for (Runnable run : List.<Runnable>of(
                () -> new FunctionArrayProcessor(page, new ConfigurationProcessFunctionVTArray(step(array, onError))).run(),
                () -> new FunctionCallLoader(page, new ConfigurationProcessFunctionVTStringUtils(step(text, onError))).run())) {
            try {
                run.run();
                fail();
            } catch (Exception e) {
                assertEquals(0, ((AppException) e).getCode());
                Session.getInstance().handleError(page, (AppException) e);
            }
        }
        assertEquals(List.of("retry", "retry", "retry"), shown);
    }
}
