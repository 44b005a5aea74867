/*
 * Exercises resuming after an app update. A target is written to the preference store, and a
 * package-replaced broadcast leads to VTApplicationReplacedService being started. That service
 * sends the target to the navigator registered on the SessionManager singleton. The test then
 * answers through the callback the service gave the navigator, and checks that the entry is
 * cleared and the service no longer counts as running.
 */
package net.dorlevan.android.implementation.push_wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bridge.task.PreferenceStoreFactory;
import app.bridge6.SessionManager;
import app.pipeline.navigation.Navigator;
import app.pipeline.navigation.NavigatorCallback;
import net.dorlevan.android.implementation.push_wrapper.services.VTApplicationReplacedService;

/** Resume after an app update: package-replaced starts the service, which navigates to the stored target. */
@RunWith(RobolectricTestRunner.class)
public class PackageReplacedTest {

    /** The app's navigator as the host hands it in: records the targets and answers through the callback. */
    static final class RecordingNavigator implements Navigator {
        /**
         * Every screen passed to navigateTo, in call order; the test expects exactly one.
         */
        final List<String> targets = new ArrayList<>();
        /**
         * Holds the callback the service registers; the test answers through it, so it must have
         * been set before onNavigated is called.
         */
        NavigatorCallback callback;
        /**
         * Both checks answer yes, so nothing on the navigator's side keeps navigation from
         * happening.
         */
        public boolean isActive() { return true; }
        public boolean canNavigate(String destination) { return true; }
        public void navigateTo(String screen) { targets.add(screen); }
        public void navigateWithArgs(String screen, String key, String value) { }
        public void openScreen(String screen) { }
        public void replaceScreen(String oldScreen, String newScreen) { }
        public void popScreen() { }
        public void showDialog(String title, String message, String button) { }
        public void clearStack() { }
        public void setTitle(String title) { }
        public void setCallback(NavigatorCallback callback) { this.callback = callback; }
    }

    @After
    public void tearDown() {
        // The navigator sits in a singleton, so it is cleared to keep later tests from navigating
        // through this recorder.
        SessionManager.getInstance().setNavigator(null);
    }

    @Test
    public void packageReplacedNavigatesToStoredTargetAndClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The keys are hidden text and read as "" here, so the stored view and target share one entry.
        PreferenceStoreFactory.openPreferences(app).put("", "accounts");
        RecordingNavigator navigator = new RecordingNavigator();
        SessionManager.getInstance().setNavigator(navigator);

        // Setting the package limits the broadcast to this app's own receivers; idling the main
        // looper then delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(VTApplicationReplacedService.class.getName(), started.getComponent().getClassName());

        VTApplicationReplacedService service =
                Robolectric.buildService(VTApplicationReplacedService.class, started).create().get();
        // Robolectric only creates the service, so its work is run by calling onHandleIntent with
        // the intent that started it.
        service.onHandleIntent(started);
        assertEquals(1, navigator.targets.size());
        assertEquals("accounts", navigator.targets.get(0));

        // Landing elsewhere than the stored view clears the stored state.
        navigator.callback.onNavigated("home");
        assertEquals("", PreferenceStoreFactory.openPreferences(app).get(""));
        assertEquals(false, VTApplicationReplacedService.isRunning(service));
    }
}
