package app.core.plugins.impl.liveness.steps;

import java.util.List;

import app.core3.AppContext;
import app.face.AppConstants;
import app.face.PermissionRequester;
import app.lifecycle2.LivenessFlow;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

/**
 * Plugin action of the face image check: takes the stored template's key, the stored image's key
 * and the crop size into the flow, then opens the face image screen once the camera is granted.
 * Its result is the similarity that the screen gives.
 */
public class FaceImageStep implements Pipeline {

    public StatusListener callback;
    public List<String> data;
    public final LivenessFlow flow;

    public FaceImageStep(LivenessFlow flow) {
        this.flow = flow;
    }

    @Override
    public int getStage() {
        return AppConstants.FailureCode.FACE_IMAGE.getCode();
    }

    @Override
    public int getCount() {
        return 580;
    }

    @Override
    public void run(AppContext context, List<String> params, List<String> results) {
        data = results;
        try {
            final String referenceKey = StepResults.param(params, 0);
            if (referenceKey != null) {
                flow.referenceKey = referenceKey;
            }
            final String secondaryKey = StepResults.param(params, 1);
            if (secondaryKey != null) {
                flow.secondaryKey = secondaryKey;
            }
            final String cropWidth = StepResults.param(params, 2);
            if (cropWidth != null) {
                flow.cropWidth = Double.parseDouble(cropWidth);
            }
            final String cropHeight = StepResults.param(params, 3);
            if (cropHeight != null) {
                flow.cropHeight = Double.parseDouble(cropHeight);
            }
            PermissionRequester.requestPermissions(flow, callback, AppConstants.FailureCode.FACE_IMAGE);
        } catch (RuntimeException e) {
            reportError(AppConstants.ResultCode.INVALID_INPUT.getCode());
        }
    }

    @Override
    public void setListener(StatusListener listener) {
        callback = listener;
    }

    public void reportError(int code) {
        StepResults.reportError(callback, code);
    }

    public void deliver(String similarity) {
        StepResults.deliver(callback, data, similarity);
    }
}
