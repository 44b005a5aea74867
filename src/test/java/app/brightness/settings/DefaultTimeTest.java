/*
 * Uses the DefaultTime.DEFAULT instance to set, read and restore the brightness in percent against
 * Robolectric's system settings. A service container whose broker only records failures is
 * installed first.
 */
package app.brightness.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import app.core3.ServiceContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultTimeTest {

    @Test
    public void theBrightnessIsSetReadAndRestoredToTheLevelFoundFirst() throws Exception {
        ServiceContainer.setInstance(new ServiceContainer.Builder()
                .withEventBroker(new BrightnessTrackerTest.Broker()).build());
        Context context = RuntimeEnvironment.getApplication();
        // The setting keys are hidden texts (empty here): the level stands under the key they read.
        Settings.System.putInt(context.getContentResolver(), "", 204);

        DefaultTime.DEFAULT.setBrightness(context, 40);
        assertEquals(40, DefaultTime.DEFAULT.readBrightness(context).getValue());

        DefaultTime.DEFAULT.restoreBrightness(context);
        // Restoring goes back to the stored 204 found before the first set, which reads as 204 ×
        // 100 / 255 = 80 percent, not to the 40 set in between.
        assertEquals(80, DefaultTime.DEFAULT.readBrightness(context).getValue());
    }
}
