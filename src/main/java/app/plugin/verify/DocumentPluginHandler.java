/*
 * Pipeline stage that reads a document capture request into the shared LivenessFlow and then has
 * PermissionRequester obtain permissions, passing along the stored listener and the DOCUMENT
 * failure code. setListener must be called before run, because run hands the listener on. The
 * results list given to run is kept and later sent back whole by deliver. reportError sends a
 * single code through onProgress.
 */
package app.plugin.verify;

import java.util.List;

import app.lifecycle2.LivenessFlow;
import app.face.AppConstants;
import app.face.PermissionRequester;

import app.core3.AppContext;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

/**
 * Plugin for document detection
 */
public class DocumentPluginHandler implements Pipeline {

    public StatusListener callback;

    public List<String> data;

    public LivenessFlow flow;

    public DocumentPluginHandler(LivenessFlow flow){
        this.flow = flow;
    }

    @Override
    public int getStage() {
        try {
            return AppConstants.FailureCode.DOCUMENT.getCode();
        } catch (TemplateException e) {
            return 0;
        }
    }

    @Override
    public void run(final AppContext context, final List<String> params, List<String> results) {
        try {
            data = results;
            // Validate & determine mode
            if (!params.get(0).equals("")) {
                flow.documentKey = params.get(0);
            }

            // An empty mode resets captureMode to DEFAULT; an empty key or quality instead keeps
            // the flow's previous value.
            if (!params.get(1).equals("")) {
                flow.captureMode = AppConstants.CaptureMode.fromCode(Integer.parseInt(params.get(1)));
            } else {
                flow.captureMode = AppConstants.CaptureMode.DEFAULT;
            }


            if (!params.get(2).equals("")) {
                flow.jpegQuality = Integer.valueOf(params.get(2));
            }

            PermissionRequester.requestPermissions(flow, callback, AppConstants.FailureCode.DOCUMENT);

        } catch (Exception e) {
            // Fewer than three params, or a mode or quality that is not an integer, ends here and
            // reports INVALID_INPUT to the listener.
            reportError(AppConstants.ResultCode.INVALID_INPUT.getCode());
        }
    }

    @Override
    public int getCount() {
        return 580;
    }

    /**
     * Sets the callback for status feedback.
     */
    @Override
    public void setListener(StatusListener listener) {
        try {
            callback = listener;
        } catch (TemplateException e) {}
    }

    public void reportError(int code) {
        try {
            if (callback != null) {
                callback.onProgress(code);
            }
        } catch (TemplateException e) {}
    }

    public void deliver() {
        try {
            if (callback != null) {
                callback.onStatus(data);
            }
        } catch (TemplateException e) {}
    }
}
