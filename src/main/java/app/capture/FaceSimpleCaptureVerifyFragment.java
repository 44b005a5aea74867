/*
 * Captures one face on demand, verifies it against a reference template read from storage, and
 * closes the hosting activity with a result code. The storage key and two thresholds come from the
 * arguments in onCreate. After capture, a FaceVerifyViewModel built from the stored template runs
 * the match and publishes a VerificationResult, which the observer maps to SUCCESS, FAILED or
 * RETRY. For a match or no-match, the score rounded to two decimals is placed in
 * TemplateVerifierActivity.templateText before finishing.
 */
package app.capture;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.simplecapture.FaceSimpleCaptureFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.face.ActivityResults;
import app.face.AppConstants;
import app.face.FaceVerifyViewModel;
import app.face.VerificationResult;
import app.face.ViewModelFactory;

import app.core3.ServiceContainer;

import net.dorlevan.android.implementation.bribetra.activity.TemplateVerifierActivity;

/**
 * Fragment that captures a face and verifies it against a stored template
 */
public class FaceSimpleCaptureVerifyFragment extends FaceSimpleCaptureFragment {

    /**
     * Storage key of the reference template; it stays null when the fragment was created without
     * arguments.
     */
    public String templateKey;
    /**
     * Both thresholds go unchanged to matchFace; Bundle.getDouble gives 0.0 when a key is absent,
     * and both fields stay 0.0 without arguments.
     */
    public double matchThreshold;
    public double qualityThreshold;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                templateKey = arguments.getString(AppConstants.ARG_TEMPLATE_KEY);
                matchThreshold = arguments.getDouble(AppConstants.ARG_MATCH_THRESHOLD);
                qualityThreshold = arguments.getDouble(AppConstants.ARG_QUALITY_THRESHOLD);
            }
            start();
            // requestCapture follows start, so a single capture is asked for right after the
            // camera flow begins.
            requestCapture();
        }catch (FaceException ignore) {}
    }

    @Override
    public void onNoCameraPermission() {
        try {
            ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.PERMISSION_DENIED.getCode());
        }catch (FaceException ignore) {}
    }

    @Override
    public void onCaptured(final DetectedFace capturedFace) {
        // A detached fragment has no activity to finish, so the captured face is dropped.
        if (getActivity() != null) {
            try {
                byte[] referenceTemplate = ServiceContainer.getStorage().readBytes(templateKey);
                ViewModelFactory viewModelFactory = new ViewModelFactory(referenceTemplate);
                FaceVerifyViewModel faceVerifyViewModel = new ViewModelProvider(this, viewModelFactory).get(FaceVerifyViewModel.class);

                // The observer is bound to this fragment's lifecycle, so LiveData stops delivering
                // to it once the fragment is destroyed.
                faceVerifyViewModel.getResults().observe(this, new Observer<VerificationResult>() {
                    @Override
                    public void onChanged(VerificationResult verificationResult) {
                        try {
                            handleResult(verificationResult);
                        }catch (FaceException ignore) {}
                    }

                    public void handleResult(VerificationResult result) {
                        if (result == null) { return; }
                        try {
                            if (result.getStatus() == null) { return; }
                            switch (result.getStatus()) {
                                case MATCH:
                                    // Example: a score of 0.8765 becomes "0.88". new
                                    // BigDecimal(double) keeps the exact binary value of the
                                    // score, and HALF_UP rounds that value.
                                    TemplateVerifierActivity.templateText = new BigDecimal(result.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                    ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.SUCCESS.getCode());
                                    break;

                                case NO_MATCH:
                                    TemplateVerifierActivity.templateText = new BigDecimal(result.getScore()).setScale(2, RoundingMode.HALF_UP).toPlainString();
                                    ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.FAILED.getCode());
                                    break;

                                // A missing template ends with RETRY and leaves templateText
                                // unchanged.
                                case NO_TEMPLATE:
                                    ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.RETRY.getCode());
                                    break;

                                default:
                                    return;
                            }
                        }catch (FaceException ignore) {}
                    }
                });
                faceVerifyViewModel.matchFace(true, capturedFace, matchThreshold, qualityThreshold);
            } catch (Exception e) {
                // A failure while reading the template, building the view model or starting the
                // match ends with FAILED.
                ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.FAILED.getCode());
            }
        }
    }

    @Override
    public void onStopped() {

    }
}
