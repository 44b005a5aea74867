package app.core.state.messaging;

import app.codec.LogCategory;
import app.configuration.ConfigurationPage;
import app.events.EventDispatcher;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends a message of a page to the app's log (EventDispatcher), under the category that its kind names, with the
 * page's key: the script console's messages when the debug tools run (app.bridge4.DebugSnapshotWriter).
 */
public final class MessageSender {

    private static final MessageSender instance = new MessageSender();

    public static MessageSender getInstance() {
        return instance;
    }

    public void send(String kind, String message, ConfigurationPage page) {
        ConcurrentHashMap<String, String> data = new ConcurrentHashMap<>();
        if (page != null) {
            data.put("page", page.getKey());
        }
        EventDispatcher.instance.log(message, data, LogCategory.fromName(kind));
    }
}
