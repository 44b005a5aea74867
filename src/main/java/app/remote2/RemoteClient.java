package app.remote2;

import app.codec.LogCategory;
import app.configuration.ConfigurationPage;
import app.events.EventDispatcher;

// Reports what the screens do (a page shown, a register's new value) to the app's event bus.
public final class RemoteClient {
    private static final RemoteClient instance = new RemoteClient();

    public static RemoteClient getInstance() {
        return instance;
    }

    public void report(String category, String message, ConfigurationPage page) {
        EventDispatcher.instance.dispatch(message, null, LogCategory.fromName(category));
    }

    // A register's new value, under the key of the page that holds it.
    public void sendUpdate(String pageKey, String value, int selected, String[][] entries) {
        EventDispatcher.instance.dispatch(pageKey != null ? pageKey : "", value);
    }

    // An entry's new content, under the key of the page that holds it.
    public void sendEntry(String pageKey, String id, String content) {
        EventDispatcher.instance.dispatch(pageKey != null ? pageKey : "", content);
    }
}
