package app.bridge.callback2;

import android.app.Activity;

import java.util.Map;

/**
 * What the session hears from the page bridge (app.bridge8.LinkRouter): an event with its data, the start,
 * the bridge being ready on an activity (onResume), the request to leave an activity (onPause) and an error.
 * The session sets its own (AppSession.registerCallbacks, setInfoHolder).
 */
public interface BridgeEvents {
    void onEvent(String eventId, Map<String, String> data);

    void onStart();

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onError(int code, String message);
}
