package app.core.plugins.impl.liveness.steps;

import java.util.List;

import app.pipeline.StatusListener;

/**
 * What the liveness steps hand back to the flow's listener: a result code as progress, or the
 * step's data list with the step's value first.
 */
final class StepResults {

    private StepResults() {
    }

    static void reportError(StatusListener callback, int code) {
        if (callback != null) {
            callback.onProgress(code);
        }
    }

    static void deliver(StatusListener callback, List<String> data, String value) {
        if (callback == null) {
            return;
        }
        if (data != null && value != null) {
            if (data.isEmpty()) {
                data.add(value);
            } else {
                data.set(0, value);
            }
        }
        callback.onStatus(data);
    }

    /** The parameter at index, or null when it is missing or empty. */
    static String param(List<String> params, int index) {
        if (params == null || params.size() <= index) {
            return null;
        }
        final String value = params.get(index);
        return value == null || value.isEmpty() ? null : value;
    }
}
