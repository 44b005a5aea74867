package app.plugin.verify;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import app.lifecycle2.LivenessFlow;
import app.face.AppConstants;
import app.face.PermissionRequester;

import app.core3.AppContext;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

/**
 * Plugin for face capture (the face image and its bytes)
 */
public class TemplatePluginHandler implements Pipeline {

    // Pipeline components
    public StatusListener callback;

    public List<String> data;

    public LivenessFlow flow;


    public TemplatePluginHandler(LivenessFlow flow){
        this.flow = flow;
    }

    @Override
    public int getStage() {
        try {
            return AppConstants.FailureCode.FACE_CAPTURE.getCode();
        } catch (ParameterException e) {
            return 0;
        }
    }

    /**
     * Handles the template request by parsing parameters into the flow
     * and requesting the needed permissions.
     *
     * @param context The current AppContext.
     * @param params The parameter list containing request parameters.
     * @param results The data list delivered back to the listener.
     */
    @Override
    public void run(AppContext context, final List<String> params, List<String> results) {
        // Store the data list for later delivery
        data = results;

        try {
            Gson gson = new Gson();
            // Define the type of the map for deserialization
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            // Parse request parameters
            flow.extras = gson.fromJson(params.get(0), type);

            if (!params.get(1).equals("")) {
                flow.faceImageKey = params.get(1);
            }

            if (!params.get(2).equals("")) {
                flow.jpegQuality = Integer.valueOf(params.get(2));
            }

            if (!params.get(3).equals("")) {
                flow.sessionId = params.get(3);
            }

            PermissionRequester.requestPermissions(flow, callback, AppConstants.FailureCode.FACE_CAPTURE);
        } catch (Exception e) {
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
        } catch (ParameterException e) {}
    }

    public void reportError(int code) {
        try {
            if (callback != null) {
                callback.onProgress(code);
            }
        } catch (ParameterException e) {}
    }

    public void deliver() {
        try {
            if (callback != null) {
                callback.onStatus(data);
            }
        } catch (ParameterException e) {}
    }
}
