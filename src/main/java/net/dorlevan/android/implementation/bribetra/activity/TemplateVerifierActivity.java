/*
 * Shows a face capture screen for a request. It reads the process id from the intent extras, then
 * puts a capture fragment into the activity's content view, giving the fragment a default capture
 * configuration and that id. Only the PENDING result is set in this class. A timeout raised during
 * setup is ignored.
 */
package net.dorlevan.android.implementation.bribetra.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bribetra.dot.face.simplecapture.FaceSimpleCaptureConfiguration;

import decoding.StringDecoder;
import decoding.StringTableJ;

import app.capture.FaceSimpleCaptureVerifyFragment;
import app.error.core.TimeoutException;
import app.face.AppConstants;
import app.face.AppConstants.ResultCode;

public class TemplateVerifierActivity extends AppCompatActivity {

    public static Bitmap templateImage = null;
    public static String templateText = null;
    public static byte[] templateData = null;
    /**
     * Stays null when the intent has no extras, and is then passed on to the fragment as a null
     * id.
     */
    public String requestId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The caller receives PENDING unless something else sets a result before the activity
            // finishes.
            setResult(ResultCode.PENDING.getCode());

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // Getting parameters
                requestId = (String) bundle.get(AppConstants.PROCESS_ID);
            }

            // Show capture fragment
            showCaptureFragment();
        } catch (TimeoutException timeoutException) {
            // Nothing
        }
    }

    // region Show capture

    public final void showCaptureFragment() {
        try {
            // Don't open another fragments
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
                return;
            }

            // Configuration
            FaceSimpleCaptureConfiguration configuration = new FaceSimpleCaptureConfiguration.Builder().build();

            Bundle bundle = new Bundle();
            // Decoded key for the capture configuration
            int random = StringTableJ.seed();
            // The configuration is stored under a key that StringTableJ.decode computes from a
            // seed at run time; the fragment can only find it by using the same key.
            bundle.putSerializable(StringTableJ.decode(random * 2 % random != 0 ? StringDecoder.decode("", 48, 39) : "", 4, 66), configuration);
            bundle.putString(AppConstants.PROCESS_ID, requestId);

            // Creating and attach fragment
            Fragment fragment = new FaceSimpleCaptureVerifyFragment();
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // Placing fragment into the content view
            transaction.replace(android.R.id.content, fragment);

            // Commit the transaction
            transaction.commit();
        } catch (TimeoutException timeoutException) {
            // Nothing
        }
    }

    // endregion
}
