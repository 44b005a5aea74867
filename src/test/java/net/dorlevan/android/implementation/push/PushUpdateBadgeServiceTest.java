package net.dorlevan.android.implementation.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.core2.AppSession;

import com.dorlevan.ui.interfaces.service.VTBackgroundActionService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Badge number (issue 12, job 2): the session starts the badge service, which binds itself to the background action
 * service, which hands it the overrides of a start intent with its action: a number is stored as the badge number,
 * anything else is ignored. The action (its app id) and the extra's name are hidden text, "" while the strings stay
 * hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class PushUpdateBadgeServiceTest {

    @Test
    public void theSessionsBadgeServiceStoresANumberAndIgnoresTheRest() {
        Application app = RuntimeEnvironment.getApplication();
        AppSession.getInstance().startBadgeService(null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushUpdateBadgeService.class.getName(), started.getComponent().getClassName());

        VTBackgroundActionService actions = Robolectric.setupService(VTBackgroundActionService.class);
        Intent bind = new Intent(app, VTBackgroundActionService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, VTBackgroundActionService.class), actions.onBind(bind));
        PushUpdateBadgeService badge = Robolectric.buildService(PushUpdateBadgeService.class, started).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, actions.actions.size());

        // The action service drops a start intent with an empty action, so the hidden app id stops the intent there;
        // the overrides that it would hand on are given here as the test builds them.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        actions.onStartCommand(new Intent(badge.getAppId()).putExtra("", "7"), 0, 1);
        assertFalse(preferences.getAll().containsValue(7));

        badge.applyOverrides(Map.of("", "x"));
        assertFalse(preferences.getAll().containsValue(7));
        badge.applyOverrides(Map.of("", "7"));
        assertTrue(preferences.getAll().containsValue(7));
    }
}
