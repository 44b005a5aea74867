package app.codec;

import java.util.concurrent.ConcurrentMap;

/**
 * Receives the app's log messages and failures and hands them to the callbacks added under a key.
 */
public interface EventSink {
    void dispatch(String key, ConcurrentMap<String, String> map, LogCategory category);

    void updateStatus(String key, String value);

    void addCallback(String key, EventCallback callback);

    void reportFailure(Throwable e1, LogLevel level);

    void setSubscriber(Subscriber subscriber);

    void close(String key);
}
