package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config3.BranchProcessor;
import app.core2.AppSession;
import app.configuration.ConfigurationPage;
import app.errors3.AppException;
import app.model.Article;
import app.model.Book;
import app.model.Element2;
import app.model.ElementNode;
import app.model.Group;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;

/**
 * A configured process run by the session (job 8 of issue 3): the session starts at the first step, each step's
 * processor hands back to it and it goes on to the next step, and after the last to the process's next target; a
 * step that names a missing step is reported (617), and a failure without a matching error goes to the process's
 * error target. The session shows each target through the session control, recorded here. Where a step's function
 * type would be compared with its hidden name, the session dispatches nothing: the test runs the step's processor.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final List<String> calls = new ArrayList<>();
    private final ConfigurationPage page = new ConfigurationPage(null, "page", null);

    @Before
    public void recordWhatTheSessionShows() {
        ServiceRegistry.registerFieldResolver(AppSession.getInstance().getResolver());
        // One process at a time: the session's lock starts free whatever ran before.
        Session.lock.drainPermits();
        Session.lock.release();
        ServiceRegistry.registerObserver((SessionControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SessionControl.class}, (proxy, method, args) -> {
                    if (method.getName().equals("attach") || method.getName().equals("putAt")) {
                        calls.add(method.getName() + " " + args[method.getName().equals("attach") ? 1 : 0]);
                    }
                    return null;
                }));
    }

    private static Article branchStep(int id, String next, String output, Group onError) {
        return new Article(id, null, new Element2("VTBranchFunction",
                Map.of("input", "5", "output", output, "defaultvalue", "none"),
                List.of(new ElementNode("condition", Map.of("value", "5", "result", "five"), List.of()))), next, onError);
    }

    private void runStep(Session session) {
        new BranchProcessor(page, (ConfigurationProcessFunctionVTBranch) session.step.getFunction()).run();
    }

    @Test
    public void theSessionStepsThroughTheProcessToItsNextTarget() {
        Session session = Session.getInstance();
        session.bind(page, new ConfigurationProcess(new Book("P1", "menu", "failed",
                List.of(branchStep(1, null, "12", null), branchStep(2, null, "13", null)))));
        session.start();
        assertEquals(1, session.step.getStepId());

        runStep(session);
        assertEquals("five", Preferences.getInstance().getValue(page, 12));
        assertEquals(2, session.step.getStepId());
        assertTrue(calls.isEmpty());

        runStep(session);
        assertEquals("five", Preferences.getInstance().getValue(page, 13));
        assertEquals(List.of("attach menu"), calls);
        assertNull(session.process);
        assertTrue(Session.lock.tryAcquire());
        Session.lock.release();
    }

    @Test
    public void aMissingNextStepIsReportedAndAFailureGoesToTheProcessErrorTarget() {
        Session session = Session.getInstance();
        ConfigurationProcess process = new ConfigurationProcess(new Book("P2", "menu", "failed",
                List.of(branchStep(1, "9", "14", new Group(null, List.of())))));
        session.bind(page, process);
        session.step = process.getStepById(1);
        session.currentStepId = 1;
        runStep(session);
        assertEquals(List.of("putAt 617"), calls);

        calls.clear();
        session.bind(page, process);
        session.start();
        session.handleError(page, new AppException(5, "failed", null));
        assertEquals(List.of("attach failed"), calls);
        assertTrue(session.isReady());
        assertTrue(Session.lock.tryAcquire());
        Session.lock.release();
    }
}
