/*
 * Hosts the document auto-capture screen and ends the hosting activity through ActivityResults
 * with a result code. Capture starts as soon as the fragment is created. A captured image is
 * turned into a bitmap and stored in the static DocumentAutoCaptureActivity.capturedBitmap. Only
 * then is the activity finished with SUCCESS, so that field should be read after the result
 * arrives. Missing camera permission finishes with PERMISSION_DENIED instead.
 */
package app.capture;

import android.os.Bundle;

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureDetection;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureFragment;
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult;
import com.bribetra.dot.image.BitmapFactory;

import app.face.ActivityResults;
import app.face.AppConstants;

import net.dorlevan.android.implementation.bribetra.activity.DocumentAutoCaptureActivity;

/**
 * Fragment for document detection
 */
public class DocumentCaptureFragment extends DocumentAutoCaptureFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Capture begins right after the base fragment is created, with no user action needed.
            start();
        }catch (CameraException e) {}
    }

    @Override
    public void onNoCameraPermission() {
        try {
            ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.PERMISSION_DENIED.getCode());
        }catch (app.capture.CameraException e) {}
    }

    @Override
    public void onCaptured(DocumentAutoCaptureResult documentCaptureResult) {
        try {
            DocumentAutoCaptureActivity.capturedBitmap = BitmapFactory.create(documentCaptureResult.getBgraRawImage());
            ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.SUCCESS.getCode());
        } catch (app.capture.CameraException e) {}
    }

    @Override
    public void onProcessed(DocumentAutoCaptureDetection result) {

    }

    @Override
    public void onCandidateSelectionStarted() {
    }

    @Override
    public void onStopped() {

    }
}
