/*
 * Calls ResourceBridge.requestPermissions twice on a Robolectric activity and collects every
 * answer in one list through answers::add. A permission the application already holds is answered
 * GRANTED before the call returns. A missing permission makes the bridge start Dexter's activity
 * instead. The test builds that activity from the started intent and answers it by hand, so the
 * refusal arrives as a second entry, DENIED, after the first.
 */
package app.bridge8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.karumi.dexter.DexterActivity;

import app.errors2.PermissionRequest2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 7 of issue 4: a page's permission request through the resource bridge. Permissions the app holds are granted at
 * once; for the others Dexter opens its request screen, and the user's refusal there reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void heldPermissionsAreGrantedAtOnceAndOthersAreAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<PermissionRequest2.SyncEvent> answers = new ArrayList<>();
        // Granting CAMERA on the application's shadow first is what makes the first request a
        // permission the app already holds.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        assertTrue(ResourceBridge.getInstance().requestPermissions(activity, answers::add, 7, Manifest.permission.CAMERA));
        assertEquals(List.of(PermissionRequest2.SyncEvent.GRANTED), answers);

        assertTrue(ResourceBridge.getInstance().requestPermissions(activity, answers::add, 7,
                Manifest.permission.ACCESS_FINE_LOCATION));
        // Robolectric does not launch a started activity on its own, so the test takes the next
        // started intent and builds a live DexterActivity from it. That activity's last permission
        // request must hold only the location permission.
        Intent asked = shadowOf(app).getNextStartedActivity();
        DexterActivity screen = Robolectric.buildActivity(DexterActivity.class, asked).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Sending PERMISSION_DENIED back with the request code the screen itself used plays the
        // user's refusal on Dexter's screen.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(PermissionRequest2.SyncEvent.GRANTED, PermissionRequest2.SyncEvent.DENIED), answers);
    }
}
