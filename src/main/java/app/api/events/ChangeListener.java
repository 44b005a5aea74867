/*
 * Called with a RequestOptions value once registered through ListenerRegistry.register.
 */
package app.api.events;

public interface ChangeListener {
    void onChange(RequestOptions options);
}
