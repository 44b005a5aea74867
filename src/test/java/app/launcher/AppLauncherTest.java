package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AppSession;
import net.dorlevan.VTCommonActivity;

/**
 * The app launcher (job 13 of issue 3): through the session's current activity it starts another app by its package
 * name in a task of its own (0), or says that the package has nothing to launch (1) and starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void startsAnAppByPackageOrSaysThatItCannot() {
        VTCommonActivity activity = Robolectric.buildActivity(VTCommonActivity.class).get();
        AppSession.getInstance().onAttach(activity);
        String self = activity.getPackageName();

        assertEquals(1, AppLauncher.getInstance().lookupFallback("no.such.app"));
        assertEquals(1, AppLauncher.getInstance().lookupId("no.such.app"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(0, AppLauncher.getInstance().lookupFallback(self));
        assertEquals(0, AppLauncher.getInstance().lookupId(self));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(net.dorlevan.becl.prod.VTCommonActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
