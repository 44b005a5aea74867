package app.log.storage;

/**
 * Component responsible for persisting log data.
 */
public interface Storage {
    /**
     * Saves a log message.
     *
     * @param eventClass The identifier for the event
     * @param data The log message to save
     */
    void save(String eventClass, String data);

    /**
     * Loads saved data.
     *
     * @param eventClass The identifier for the event
     * @return The saved log data
     */
    String load(String eventClass);
}
