/*
 * Parses four positional parameters into a new capture configuration, stores it on the shared
 * liveness flow and asks for the camera with the EYE_GAZE failure code. The results list is kept
 * so that deliver can later put the token in slot 0 and pass the list to the listener, while
 * reportError passes a code to the listener's progress callback. Both do nothing while no listener
 * is set, and the parameter rule and result handling match those of StepResults.
 */
package app.core.plugins.impl.liveness.steps.gaze;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import app.config2.Config;
import app.core3.AppContext;
import app.face.AppConstants;
import app.face.PermissionRequester;
import app.lifecycle2.LivenessFlow;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

/**
 * Plugin action of the eye-gaze liveness: takes the screen's extras (JSON object), the storage keys
 * of the segment images (JSON array), the segment count and the segment length into the flow's
 * capture data, then opens the eye-gaze screen once the camera is granted. Its result is the
 * liveness token.
 */
public class EyeGazeStep implements Pipeline {

    public StatusListener callback;
    public List<String> data;
    public final LivenessFlow flow;

    public EyeGazeStep(LivenessFlow flow) {
        this.flow = flow;
    }

    @Override
    public int getStage() {
        return AppConstants.FailureCode.EYE_GAZE.getCode();
    }

    @Override
    public int getCount() {
        return 580;
    }

    @Override
    public void run(AppContext context, List<String> params, List<String> results) {
        data = results;
        try {
            final Gson gson = new Gson();
            // A fresh configuration on each run, so a parameter left out keeps the configuration's
            // default rather than an earlier run's value.
            final Config config = new Config();
            final String extras = param(params, 0);
            if (extras != null) {
                // Gson turns JSON numbers in the object into Double values; malformed JSON throws
                // JsonSyntaxException, which the catch below reports.
                config.setExtras(gson.<HashMap<String, Object>>fromJson(extras, new TypeToken<HashMap<String, Object>>() {}.getType()));
            }
            final String names = param(params, 1);
            if (names != null) {
                config.setNames(gson.<List<String>>fromJson(names, new TypeToken<List<String>>() {}.getType()));
            }
            final String count = param(params, 2);
            if (count != null) {
                // A value such as "3.5" or "abc" throws NumberFormatException.
                config.setCount(Integer.parseInt(count));
            }
            final String limit = param(params, 3);
            if (limit != null) {
                config.setLimit(Integer.parseInt(limit));
            }
            // Assigned only after every parameter has parsed, so a failure leaves the flow's
            // earlier capture data in place.
            flow.captureData = config;
            PermissionRequester.requestPermissions(flow, callback, AppConstants.FailureCode.EYE_GAZE);
        } catch (RuntimeException e) {
            reportError(AppConstants.ResultCode.INVALID_INPUT.getCode());
        }
    }

    @Override
    public void setListener(StatusListener listener) {
        callback = listener;
    }

    public void reportError(int code) {
        if (callback != null) {
            callback.onProgress(code);
        }
    }

    public void deliver(String token) {
        if (callback == null) {
            return;
        }
        // A null token sends the list on unchanged.
        if (data != null && token != null) {
            if (data.isEmpty()) {
                data.add(token);
            } else {
                data.set(0, token);
            }
        }
        callback.onStatus(data);
    }

    private static String param(List<String> params, int index) {
        if (params == null || params.size() <= index) {
            return null;
        }
        final String value = params.get(index);
        return value == null || value.isEmpty() ? null : value;
    }
}
