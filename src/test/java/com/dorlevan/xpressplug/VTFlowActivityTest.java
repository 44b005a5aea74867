package com.dorlevan.xpressplug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core2.AppSession;
import app.sdk.SdkInitializer;

/**
 * The flow start (job 5 of issue 3): VTFlowActivity's creation stops where the main activity's does, at the page
 * layout's hidden name (ConfigurationLoader.bindViews). Its setup's finish, run on the activity so far created,
 * attaches it to the session and posts the opening of the initial screen, which finds no installed screen to open.
 */
@RunWith(RobolectricTestRunner.class)
public class VTFlowActivityTest {

    @Test
    public void theFlowStopsAtThePageLayoutAndItsSetupOpensTheInitialScreen() {
        ActivityController<VTFlowActivity> controller = Robolectric.buildActivity(VTFlowActivity.class);
        try {
            controller.setup();
            fail("the page layout has a hidden name");
        } catch (Resources.NotFoundException e) {
            assertEquals("bindViews", firstAppFrame(e).getMethodName());
        }
        VTFlowActivity flow = controller.get();
        SdkInitializer.finishSetup(flow);
        assertSame(flow, AppSession.getInstance().getActivity());
        assertEquals(2, AppSession.getInstance().code);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(flow).getNextStartedActivity());
    }

    private static StackTraceElement firstAppFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("app.")) {
                return frame;
            }
        }
        throw new AssertionError(e);
    }
}
