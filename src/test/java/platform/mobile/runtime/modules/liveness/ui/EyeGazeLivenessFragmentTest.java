/*
 * Runs EyeGazeLivenessFragment inside a bare AppCompatActivity, once with the camera permission
 * refused and once with it granted. A shared helper sets up the activity and grants the permission
 * only when asked. It gives the fragment a configuration from the random segments generator and
 * attaches it, then drains the main looper so the permission outcome is handled before the
 * assertions.
 */
package platform.mobile.runtime.modules.liveness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bribetra.dot.camera.CameraPreviewFragment;
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessConfiguration;
import com.bribetra.dot.face.liveness.eyegaze.RandomSegmentsGenerator;

import app.face.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The eye-gaze liveness screen opens its camera preview and asks for the camera: refused, it ends
 * its activity with PERMISSION_DENIED; granted, it stays open (the device has no camera to bind).
 */
@RunWith(RobolectricTestRunner.class)
public class EyeGazeLivenessFragmentTest {

    @Test
    public void endsWithPermissionDeniedWithoutTheCamera() {
        final AppCompatActivity activity = show(false);

        assertTrue(activity.isFinishing());
        // The shadow exposes the result code the fragment set on its host activity before
        // finishing it.
        assertEquals(AppConstants.ResultCode.PERMISSION_DENIED.getCode(), shadowOf(activity).getResultCode());
    }

    @Test
    public void staysOpenWithTheCamera() {
        final AppCompatActivity activity = show(true);

        assertFalse(activity.isFinishing());
        // The fragment is found by the container id it was added under.
        final EyeGazeLivenessFragment fragment = (EyeGazeLivenessFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(fragment.previewView);
    }

    private static AppCompatActivity show(final boolean cameraGranted) {
        // setup() takes the activity through create, start and resume, so the fragment joins a
        // resumed host.
        final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        final AppCompatActivity activity = controller.get();
        if (cameraGranted) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        final Bundle arguments = new Bundle();
        arguments.putSerializable(CameraPreviewFragment.CONFIGURATION,
                new EyeGazeLivenessConfiguration.Builder(new RandomSegmentsGenerator().generate(8, 800)).build());
        final EyeGazeLivenessFragment fragment = new EyeGazeLivenessFragment();
        fragment.setArguments(arguments);
        // commitNow attaches the fragment at once rather than on a later loop pass, so the idle
        // below runs whatever its start posted.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
