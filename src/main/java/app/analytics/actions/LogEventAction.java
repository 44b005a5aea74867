package app.analytics.actions;

import app.analytics.FirebaseBridge;
import app.core3.AppContext;
import app.pipeline.Pipeline;
import app.pipeline.StatusListener;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The analytics command that logs an event: its first value is the event's name, the values after it
 * its parameters as name and value in turn. The bridge's forwarder sends it to Firebase Analytics.
 */
public class LogEventAction implements Pipeline {

    /** The analytics commands' number (beside the wallet's 550, the SMS 560 and the verification 580). */
    public static final int ANALYTICS_COMMANDS = 570;

    public final FirebaseBridge bridge;
    public StatusListener listener;

    public LogEventAction(FirebaseBridge bridge) {
        this.bridge = bridge;
    }

    /** Reads the values after the first {@code from} as name and value in turn. */
    static ConcurrentMap<String, String> pairs(List<String> values, int from) {
        ConcurrentMap<String, String> map = new ConcurrentHashMap<>();
        for (int i = from; i + 1 < values.size(); i += 2) {
            map.put(values.get(i), values.get(i + 1));
        }
        return map;
    }

    @Override
    public int getStage() {
        return 1;
    }

    @Override
    public int getCount() {
        return ANALYTICS_COMMANDS;
    }

    @Override
    public void run(AppContext appContext, List<String> params, List<String> results) {
        bridge.forwarder.logEvent(params.get(0), pairs(params, 1));
        listener.onStatus(results);
    }

    @Override
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }
}
