package app.remote2;

import app.codec.LogCategory;
import app.configuration.ConfigurationPage;
import app.events.EventDispatcher;

// The navigation's events and messages, handed on to the app's event bus for whoever follows the app from afar.
public final class RemoteLogger {
    private static final RemoteLogger instance = new RemoteLogger();

    public static RemoteLogger getInstance() {
        return instance;
    }

    public void logEvent(String type, String message, ConfigurationPage page) {
        EventDispatcher.instance.dispatch(message, null, LogCategory.fromName(type));
    }

    public void logMessage(String message, ConfigurationPage page) {
        EventDispatcher.instance.dispatch(message, null, LogCategory.NAVIGATION);
    }
}
