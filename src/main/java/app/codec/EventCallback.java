/*
 * Receives the messages on a topic with their data map, status changes, failures with a log level,
 * and close notices.
 */
package app.codec;

import java.util.concurrent.ConcurrentMap;

public interface EventCallback {
    void onMessage(String topic, ConcurrentMap<String, String> data, LogCategory attributes);
    void onStatusChanged(String topic, String attributes);
    void onFailure(Throwable error, LogLevel logLevel);
    void onClosed(String attributes);
}
