/*
 * Drives PermissionRequester through the write-settings flow on a Robolectric activity. With the
 * write-settings app-op set to errored, requestPermission starts an activity for result under
 * WriteSettingsManager's request code and reports nothing yet. Passing that code to
 * WriteSettingsManager.COMPANION.onActivityResult then delivers exactly one answer to the caller's
 * callback.
 */
package app.parse.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** Asking for the right to write system settings: the settings screen opens, its answer reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    @Test
    public void opensTheSettingsScreenAndHandsOnItsAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app may not write settings yet.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        List<Boolean> answers = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        PermissionRequester requester = PermissionRequester.FACTORY.create(activity);
        assertNotNull(requester);

        // Both callbacks return Unit.INSTANCE because they are Kotlin function types called from
        // Java.
        requester.requestPermission(Collections.singletonList(""),
                result -> { answers.add(result.getGranted()); return Unit.INSTANCE; },
                code -> { errors.add(code); return Unit.INSTANCE; });

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(WriteSettingsManager.WRITE_SETTINGS_REQUEST_CODE, started.requestCode);
        // No answer exists until the settings screen returns, so the callback waits for
        // onActivityResult.
        assertTrue(answers.isEmpty());

        WriteSettingsManager.COMPANION.onActivityResult(activity, WriteSettingsManager.WRITE_SETTINGS_REQUEST_CODE,
                Activity.RESULT_OK, null);
        // The answer is false even though the result code is RESULT_OK and the app-op is still
        // errored, so granted does not follow the result code here.
        assertEquals(Collections.singletonList(false), answers);
        assertTrue(errors.isEmpty());
    }
}
