package app.bridge.listener;

import android.content.Context;
import android.os.Bundle;

/**
 * A push handler: the push message handler (app.bridge6.PushMessageHandler) creates the registered one for each
 * message and hands it the app's context and the message's data.
 */
public interface Initializer {
    void initialize(Context context, Bundle data);
}
