/*
 * Runs face auto-capture as soon as the fragment is created and ends the hosting activity with a
 * result code. On capture, the face image becomes a bitmap in the static
 * FaceCaptureActivity.previewBitmap and its template bytes go to FaceCaptureActivity.imageData;
 * only after both are set is SUCCESS returned. Missing camera permission returns
 * PERMISSION_DENIED, and step changes are ignored.
 */
package app.capture;

import android.os.Bundle;

import com.bribetra.dot.face.autocapture.FaceAutoCaptureFragment;
import com.bribetra.dot.face.autocapture.steps.CaptureStepId;
import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.image.BitmapFactory;

import app.face.ActivityResults;
import app.face.AppConstants;

import net.dorlevan.android.implementation.bribetra.activity.FaceCaptureActivity;

/**
 * Fragment for face detection
 */
public class FaceCaptureFragment extends FaceAutoCaptureFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            start();
        }catch (CaptureException e) {}
    }

    @Override
    public void onStepChanged(CaptureStepId captureStepId, DetectedFace detectedFace) {
    }

    @Override
    public void onNoCameraPermission() {
        try {
            ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.PERMISSION_DENIED.getCode());
        }catch (app.capture.CaptureException e) {}
    }

    @Override
    public void onCaptured(DetectedFace capturedFace) {
        try {
            FaceCaptureActivity.previewBitmap = BitmapFactory.create(capturedFace.getImage());
            // The template bytes are stored next to the preview, so whoever reads the SUCCESS
            // result finds both fields set.
            FaceCaptureActivity.imageData = capturedFace.createTemplate().getBytes();
            ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.SUCCESS.getCode());
        } catch (app.capture.CaptureException e) {}
    }

    @Override
    public void onStopped() {

    }
}
