package app.core2.platform.services;

import app.codec.LogLevel;
import app.events.EventDispatcher;

// Reports a crash to the app's event bus, then hands it on to the handler that was there before.
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        EventDispatcher.instance.logError(error, LogLevel.ERROR);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
