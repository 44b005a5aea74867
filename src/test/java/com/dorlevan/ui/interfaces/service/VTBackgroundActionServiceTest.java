/*
 * Creates the service with Robolectric, binds to get its ActionBinder, registers two actions and
 * sends one start intent whose action string is the id of the first. Each Action records the map
 * passed to applyOverrides, so the test can see which action received the extras and that the
 * other received none. onStartCommand must also return START_NOT_STICKY.
 */
package com.dorlevan.ui.interfaces.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Service;
import android.content.Intent;
import app.service.Preferences;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The background action service: a start intent whose action names a bound action hands that action its extras. */
@RunWith(RobolectricTestRunner.class)
public class VTBackgroundActionServiceTest {

    static class Action implements Preferences {
        final String id;
        /**
         * Stays null until applyOverrides runs, which is how the untouched action is told apart.
         */
        Map<String, String> applied;

        Action(String id) {
            this.id = id;
        }

        @Override
        public String getAppId() {
            return id;
        }

        @Override
        public void applyOverrides(Map<String, String> configuration) {
            applied = configuration;
        }
    }

    @Test
    public void theNamedActionGetsTheIntentsExtras() {
        ServiceController<VTBackgroundActionService> controller =
                Robolectric.buildService(VTBackgroundActionService.class).create();
        VTBackgroundActionService service = controller.get();
        VTBackgroundActionService.ActionBinder binder =
                (VTBackgroundActionService.ActionBinder) service.onBind(new Intent());
        Action named = new Action("refresh");
        Action other = new Action("other");
        binder.addAction(named);
        binder.addAction(other);

        // The action string "refresh" equals the first action's getAppId, and its single extra is
        // expected to arrive as a one-entry string map.
        Intent intent = new Intent("refresh").putExtra("mode", "full");
        int result = service.onStartCommand(intent, 0, 1);

        Map<String, String> expected = new HashMap<>();
        expected.put("mode", "full");
        assertEquals(expected, named.applied);
        assertNull(other.applied);
        assertEquals(Service.START_NOT_STICKY, result);
    }
}
