/*
 * Reports named events with a category and label, and errors by exception class name.
 */
package app.api;

public interface EventReporter {
    void reportEvent(String eventName, String category, String label,
                     boolean hasValue, boolean longValue, boolean doubleValue);
    void reportError(String exceptionClassName);
}
