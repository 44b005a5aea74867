/*
 * Accepts ChangeListener instances; handling of duplicates is left to implementations.
 */
package app.api.events;

public interface ListenerRegistry {
    void register(ChangeListener listener);
}
