/*
 * Copies up to four positional parameters into the shared liveness flow and asks for the camera
 * with the TEMPLATE failure code. The score arrives later through deliver, which writes it into
 * slot 0 of the results list that run kept and passes that list to the listener. reportError and
 * deliver do nothing while no listener is set.
 */
package app.core.plugins.impl.liveness.steps;

import java.util.List;

import app.core3.AppContext;
import app.face.AppConstants;
import app.face.PermissionRequester;
import app.lifecycle2.LivenessFlow;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

/**
 * Plugin action of the template check: takes the reference key, the crop size and the JPEG quality
 * into the flow, then opens the template screen once the camera is granted. Its result is the
 * match score that the screen gives.
 */
public class TemplateStep implements Pipeline {

    public StatusListener callback;
    public List<String> data;
    public final LivenessFlow flow;

    public TemplateStep(LivenessFlow flow) {
        this.flow = flow;
    }

    @Override
    public int getStage() {
        return AppConstants.FailureCode.TEMPLATE.getCode();
    }

    @Override
    public int getCount() {
        return 580;
    }

    @Override
    public void run(AppContext context, List<String> params, List<String> results) {
        // Kept for deliver, which is called after run has returned.
        data = results;
        try {
            // A missing or empty parameter leaves the flow's earlier value in place.
            final String referenceKey = StepResults.param(params, 0);
            if (referenceKey != null) {
                flow.referenceKey = referenceKey;
            }
            final String cropWidth = StepResults.param(params, 1);
            if (cropWidth != null) {
                flow.cropWidth = Double.parseDouble(cropWidth);
            }
            final String cropHeight = StepResults.param(params, 2);
            if (cropHeight != null) {
                flow.cropHeight = Double.parseDouble(cropHeight);
            }
            final String quality = StepResults.param(params, 3);
            if (quality != null) {
                flow.jpegQuality = Integer.valueOf(quality);
            }
            PermissionRequester.requestPermissions(flow, callback, AppConstants.FailureCode.TEMPLATE);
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

    public void deliver(String score) {
        StepResults.deliver(callback, data, score);
    }
}
