package app.brightness.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

import app.core3.ServiceContainer;

import net.dorlevan.becl.prod.VTCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

        // The app's screen going away restores it: its lifecycle reaches the application's modules, whose lifecycle
        // hook restores the level. The screen's layout has a hidden name, so its creation stops (AppStartTest).
        ActivityController<VTCommonActivity> screen = Robolectric.buildActivity(VTCommonActivity.class);
        try {
            screen.create();
            fail("the page layout has a hidden name");
        } catch (Resources.NotFoundException expected) {
        }
        screen.start().resume().pause().stop().destroy();
        assertEquals(80, DefaultTime.DEFAULT.readBrightness(context).getValue());
    }
}
