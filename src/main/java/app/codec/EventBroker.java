/*
 * An EventCallback that also keeps callbacks by key and holds a Subscriber.
 */
package app.codec;

public interface EventBroker extends EventCallback {
    void addCallback(String key, EventCallback eventCallback);
    void setSubscriber(Subscriber subscriber);
}
