/*
 * Unchecked exception that ConfigurationTreeView catches, yielding null, false or nothing.
 */
package app.config.tree;

public class ComponentException extends RuntimeException {
}
