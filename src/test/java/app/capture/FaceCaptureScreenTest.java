package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bribetra.dot.face.autocapture.FaceAutoCaptureFragment;

import app.face.AppConstants;

import net.dorlevan.android.implementation.bribetra.activity.FaceCaptureActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The face capture screen as the flow opens it: the activity builds the capture configuration from the launcher's
 * extras and hands it to FaceCaptureFragment under a hidden key, where the fragment does not find it; given its
 * configuration under its own key, the fragment starts capturing only with the face library's detection, which the
 * engine's licence keeps closed here.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCaptureScreenTest {

    @Test
    public void screenStopsAtItsHiddenKeyAndAtTheLicence() {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceCaptureActivity.class)
                .putExtra(AppConstants.EXTRA_EXTRAS, new HashMap<String, String>())
                .putExtra(AppConstants.EXTRA_SESSION_ID, "session");
        try {
            Robolectric.buildActivity(FaceCaptureActivity.class, intent).setup();
            fail("the configuration stands under a hidden key");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains(FaceAutoCaptureFragment.CONFIGURATION));
        }

        final FaceCaptureActivity builder = Robolectric.buildActivity(FaceCaptureActivity.class).get();
        final Bundle arguments = new Bundle();
        arguments.putSerializable(FaceAutoCaptureFragment.CONFIGURATION, builder.buildConfiguration(null, ""));
        final FaceCaptureFragment fragment = new FaceCaptureFragment();
        fragment.setArguments(arguments);
        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        try {
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
            fail("detection is not active without the licence");
        } catch (IllegalStateException expected) {
            assertEquals("Module category: 'DETECTION' is not activated.", expected.getMessage());
        }
    }
}
