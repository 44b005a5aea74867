package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import app.bridge5.ModuleRouter;
import app.store.StoreResult;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: the security checks as the session's module router runs them (AppSession.initServices builds it).
 * The checkers' names in the router, the detector's check keys and its settings name are hidden (""): the router
 * keeps one module under "", so the test puts the detector there, and the checks are called by themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class DebuggerDetectorTest {

    @Test
    public void theRouterRefreshesTheDetectorOnceItsSelectionIsCustomized() {
        Application app = RuntimeEnvironment.getApplication();
        ModuleRouter router = new ModuleRouter(app);
        DebuggerDetector detector = new DebuggerDetector(app);
        detector.setListener(router);
        router.modules.put("", detector);

        StoreResult untouched = router.getStore(null);
        assertFalse(untouched.handled);

        detector.saveValue("on");
        assertTrue(detector.isCustomized());
        StoreResult refreshed = router.getStore(null);
        assertTrue(refreshed.handled);
        assertFalse(detector.isReady());

        detector.applyState(Collections.singletonMap("", Boolean.TRUE));
        assertTrue(detector.isReady());
        assertTrue(router.isReady());
        detector.setPaused(true);
        assertFalse(router.isReady());
    }

    @Test
    public void theChecksReadTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        DebuggerDetector detector = new DebuggerDetector(app);
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertFalse(detector.isDebuggable());
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(detector.isDebuggable());
        assertFalse(detector.isDebuggerConnected());
        assertFalse(detector.checkPositiveEntry());
    }
}
