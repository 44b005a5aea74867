package net.dorlevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.storage.ComponentRegistry;
import app.storage.PageFragment;

/**
 * Picture-in-picture (job 6 of issue 3): a page fragment of the main activity goes on in the picture-in-picture
 * activity through the frame page cache; the activity shows its view in picture-in-picture mode. Stopped there, it
 * dismisses the fragment; brought back, it starts the main activity by a class name whose suffix is hidden, and stops
 * there (the name is the package alone).
 */
@RunWith(RobolectricTestRunner.class)
public class PictureInPictureTest {

    private static ActivityController<? extends Activity> showInPip(PageFragment call, VTCommonActivity main) {
        call.startPip();
        Intent pip = shadowOf(main).getNextStartedActivity();
        assertEquals(VTPictureInPictureActivity.class.getName(), pip.getComponent().getClassName());
        return Robolectric.buildActivity(VTPictureInPictureActivity.class, pip).setup();
    }

    @Test
    public void aCachedPageShowsInPictureInPictureAndIsDismissedOrRestored() {
        VTCommonActivity main = Robolectric.buildActivity(VTCommonActivity.class).get();
        PageFragment call = new PageFragment(main);
        call.setKey("call");

        ActivityController<? extends Activity> pip = showInPip(call, main);
        Activity shown = pip.get();
        assertSame(shown, VTPictureInPictureActivity.Companion.getActivity());
        assertSame(shown, ((View) call.getView().getParent()).getContext());
        assertTrue(shown.isInPictureInPictureMode());

        pip.pause().stop();
        assertTrue(call.dismissed);
        assertNull(ComponentRegistry.Companion.getFramePageCache().lookup("call"));
        assertTrue(shown.isFinishing());

        pip = showInPip(call, main);
        pip.pause();
        try {
            pip.resume();
            fail("the main activity's class has a hidden name");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof ClassNotFoundException);
            assertEquals(main.getPackageName(), cause.getMessage());
        }
    }
}
