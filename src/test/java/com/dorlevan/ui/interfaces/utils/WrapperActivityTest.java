/*
 * Follows one round trip: WrapperLauncher starts WrapperActivity from the host, the wrapper starts
 * the target intent for result with the given request code, and the result it receives goes to the
 * callback, after which the wrapper finishes. WrapperActivity.isRunning is static state, read
 * before and after the result.
 */
package com.dorlevan.ui.interfaces.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.wrapper.WrapperLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WrapperActivityTest {

    @Test
    public void startsTheTargetForResultAndHandsTheResultToTheCallback() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent target = new Intent(Intent.ACTION_PICK);
        // The lambda cannot assign local variables, so it writes request code, result code and
        // data into the three array slots.
        final Object[] got = new Object[3];
        assertTrue(WrapperLauncher.launch(host, target, (requestCode, resultCode, data) -> {
            got[0] = requestCode;
            got[1] = resultCode;
            got[2] = data;
        }, 42));

        Intent wrapperIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(WrapperActivity.class.getName(), wrapperIntent.getComponent().getClassName());

        // Built from the captured intent, because Robolectric records started activities without
        // running them.
        ActivityController<WrapperActivity> controller = Robolectric.buildActivity(WrapperActivity.class, wrapperIntent).setup();
        WrapperActivity wrapper = controller.get();
        assertTrue(WrapperActivity.isRunning());
        ShadowActivity.IntentForResult forResult = shadowOf(wrapper).getNextStartedActivityForResult();
        assertSame(target, forResult.intent);
        assertEquals(42, forResult.requestCode);

        Intent data = new Intent().putExtra("picked", "x");
        shadowOf(wrapper).receiveResult(forResult.intent, Activity.RESULT_OK, data);
        assertEquals(42, got[0]);
        assertEquals(Activity.RESULT_OK, got[1]);
        assertSame(data, got[2]);
        // After the result is passed on, the wrapper finishes and its running flag is cleared.
        assertTrue(wrapper.isFinishing());
        assertFalse(WrapperActivity.isRunning());
    }
}
