/*
 * Subscribes to and publishes on topics, each call returning a boolean outcome.
 */
package app.codec;

public interface Subscriber {
    boolean subscribe(String topic, LogCategory category);
    boolean publish(String topic, LogLevel message);
}
