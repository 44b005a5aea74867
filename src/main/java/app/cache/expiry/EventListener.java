/*
 * Callback contract that receives an event name paired with a string value.
 */
package app.cache.expiry;

public interface EventListener {

    void log(String event, String value);
}
