package app.analytics.actions;

import app.analytics.FirebaseBridge;
import app.core3.AppContext;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

import java.util.List;

/**
 * The analytics command that sets user properties: its values are the properties' names and values in
 * turn. The bridge's forwarder hands them to Firebase Analytics.
 */
public class UserPropertyAction implements Pipeline {

    public final FirebaseBridge bridge;
    public StatusListener listener;

    public UserPropertyAction(FirebaseBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public int getStage() {
        return 2;
    }

    @Override
    public int getCount() {
        return LogEventAction.ANALYTICS_COMMANDS;
    }

    @Override
    public void run(AppContext appContext, List<String> params, List<String> results) {
        bridge.forwarder.setUserProperties(LogEventAction.pairs(params, 0));
        listener.onStatus(results);
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }
}
