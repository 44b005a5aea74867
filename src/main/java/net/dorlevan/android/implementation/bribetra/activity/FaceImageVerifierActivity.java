/*
 * Runs a face match when launched. It reads a process id, an image path, a threshold and a minimum
 * similarity from the intent extras, loads the stored bytes for that process and the image, then
 * asks a view model to match them. A lifecycle-bound observer receives the verdict, sets MATCH or
 * NO_MATCH as the activity result, keeps a two-decimal score and finishes. Any exception during
 * setup sets ERROR and finishes. The bitmap and score sit in static fields, which are shared by
 * all instances and outlive the activity.
 */
package net.dorlevan.android.implementation.bribetra.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import platform.sdk.modules.impl.biometrics.errors.ValidationException;
import app.face.AppConstants;
import app.face.AppConstants.ResultCode;
import app.face.BitmapLoader;
import app.face.FaceVerifyViewModel;
import app.face.VerificationResult;
import app.face.ViewModelFactory;

import app.core3.ServiceContainer;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FaceImageVerifierActivity extends AppCompatActivity {

    /**
     * Reassigned from the image path on each run; being static, it keeps the last run's bitmap
     * after the activity ends.
     */
    public static Bitmap faceImage = null;
    /**
     * Set only for a non-NO_MATCH result, so a NO_MATCH run leaves the previous score in place;
     * for example 0.8765 is stored as "0.88".
     */
    public static String similarityScore = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // PENDING is what the caller sees unless a verdict or error replaces it; when the extras
        // bundle is null nothing else runs and this code does not finish the activity.
        setResult(ResultCode.PENDING.getCode());

        try {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                // Getting activity params
                String processId = (String) bundle.get(AppConstants.PROCESS_ID);
                String iffFile = (String) bundle.get(AppConstants.IFF_FILE);
                // getDouble returns 0.0 for an absent key, so a missing threshold or minimum
                // reaches matchFace as zero.
                double threshold = (double) bundle.getDouble(AppConstants.THRESHOLD);
                double similarityMin = (double) bundle.getDouble(AppConstants.SIMILARITY_MIN);

                // Getting the stored data for the process
                byte[] icfFile = ServiceContainer.getInstance().readBytes(processId);

                // Loading the face image
                faceImage = BitmapLoader.loadBitmap(iffFile);

                // Creating view model
                ViewModelFactory viewModelFactory = new ViewModelFactory(icfFile);
                // The factory hands the stored process bytes to the view model, and the provider
                // scopes the view model to this activity.
                FaceVerifyViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(FaceVerifyViewModel.class);

                // Setting up results
                viewModel.getResults().observe(this, new Observer<VerificationResult>() {
                    @Override
                    public void onChanged(VerificationResult verificationResult) {
                        try {
                            // A ValidationException from handling is swallowed, leaving the last
                            // result code set and the activity open.
                            handleResult(verificationResult);
                        } catch (ValidationException e) {
                            // Nothing
                        }
                    }

                    private void handleResult(VerificationResult verificationResult) {
                        // A null result or a null status is ignored without finishing, so the
                        // activity waits for the next emission.
                        if (verificationResult == null) {
                            return;
                        }

                        if (verificationResult.getStatus() == null) {
                            return;
                        }

                        switch (verificationResult.getStatus()) {
                            case NO_MATCH: {
                                // No match
                                setResult(ResultCode.NO_MATCH.getCode());
                                break;
                            }
                            // Every status other than NO_MATCH is treated as a match.
                            default: {
                                // Saving similarity score
                                similarityScore = new BigDecimal(verificationResult.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();

                                // Match
                                setResult(ResultCode.MATCH.getCode());
                                break;
                            }
                        }

                        // Finishing once a status is handled hands the result code just set back
                        // to the caller.
                        finish();
                    }
                });

                // Start it
                viewModel.matchFace(false, null, threshold, similarityMin);
            }
        } catch (Exception exp) {
            // Any exception while reading extras, loading data or building the view model ends the
            // activity with ERROR.
            setResult(ResultCode.ERROR.getCode());
            finish();
        }
    }
}
