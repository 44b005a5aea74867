/*
 * Checks ServiceBinder.bindToService. The shadow application is set to deliver the real service's
 * binder for the bind intent, so binding reaches the service instance set up here. After the main
 * looper runs pending work, the service holds one action. onStartCommand then applies the intent's
 * extras through the preferences, but only when the intent's action equals the preferences' app
 * id.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dorlevan.ui.interfaces.service.VTBackgroundActionService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding hands the preferences to the background service, which then applies the overrides sent to their app id. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {

    @Test
    public void theBoundServiceAppliesOverridesForTheAppId() {
        Application app = RuntimeEnvironment.getApplication();
        VTBackgroundActionService service = Robolectric.setupService(VTBackgroundActionService.class);
        Intent bind = new Intent(app, VTBackgroundActionService.class);
        // The binder that onBind returns is what the shadow hands to the connection for this
        // intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VTBackgroundActionService.class), service.onBind(bind));
        Map<String, String> applied = new HashMap<>();
        Preferences preferences = new Preferences() {
            @Override public String getAppId() { return "wallet"; }
            @Override public void applyOverrides(Map<String, String> configuration) { applied.putAll(configuration); }
        };

        ServiceBinder.bindToService(app, preferences);
        // Bind callbacks are posted to the main looper; idle runs them before the action count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.actions.size());

        // The action "other" does not match the app id "wallet", so nothing is applied.
        service.onStartCommand(new Intent("other").putExtra("theme", "light"), 0, 1);
        assertEquals(0, applied.size());
        // With a matching action, the extra theme=dark arrives in the configuration map given to
        // applyOverrides.
        service.onStartCommand(new Intent("wallet").putExtra("theme", "dark"), 0, 2);
        assertEquals("dark", applied.get("theme"));
    }
}
