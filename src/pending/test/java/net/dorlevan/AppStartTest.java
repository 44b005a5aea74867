package net.dorlevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core2.AppSession;
import app.prefs.ServiceRegistry;
import net.dorlevan.smart.VTUserApplicationSmart;

/**
 * The start (job 1 and 2 of issue 3), as Android does it from the manifest: the application is created and hands
 * itself to the session, and the manifest's launcher activity comes to resumed.
 * Waits in src/pending/test until VTUserApplicationSmart and the launcher compile (AppSession, EventDispatcher).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsApplicationStartsAndItsLauncherComesToResumed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof VTUserApplicationSmart);
        assertSame(app, AppSession.getInstance().getContext());
        assertSame(AppSession.getInstance(), ServiceRegistry.getInstance());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(net.dorlevan.becl.prod.VTCommonActivity.class.getName(), launch.getComponent().getClassName());
        net.dorlevan.becl.prod.VTCommonActivity activity =
                Robolectric.buildActivity(net.dorlevan.becl.prod.VTCommonActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
