package platform.mobile.runtime.modules.liveness.ui;

import com.bribetra.dot.face.image.BitmapFactory;
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessState;
import com.bribetra.dot.face.liveness.eyegaze.SegmentImage;

import java.util.List;

import app.face.ActivityResults;
import app.face.AppConstants;

import net.dorlevan.android.implementation.bribetra.activity.EyeGazeLivenessActivity;

/**
 * The eye-gaze liveness screen that EyeGazeLivenessActivity shows: a finished check hands the
 * score (as the token) and the segment images to the activity and finishes it with SUCCESS; a
 * check that cannot finish ends it with FAILED, a missing camera permission with
 * PERMISSION_DENIED.
 */
public class EyeGazeLivenessFragment extends com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessFragment {

    @Override
    public void onNoCameraPermission() {
        ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.PERMISSION_DENIED.getCode());
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onStateChanged(final EyeGazeLivenessState state) {
    }

    @Override
    public void onEyesNotDetected() {
        ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.FAILED.getCode());
    }

    @Override
    public void onNoMoreSegments() {
        ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.FAILED.getCode());
    }

    @Override
    public void onFaceTrackingFailed() {
        ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.FAILED.getCode());
    }

    @Override
    public void onFinished(final float score, final List<SegmentImage> images) {
        EyeGazeLivenessActivity.sharedToken = String.valueOf(score);
        for (SegmentImage image : images) {
            EyeGazeLivenessActivity.sharedBitmaps.add(BitmapFactory.create(image.getImage()));
        }
        ActivityResults.finishWithResult(getActivity(), AppConstants.ResultCode.SUCCESS.getCode());
    }
}
