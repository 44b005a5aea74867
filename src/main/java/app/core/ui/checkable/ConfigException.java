/*
 * Unchecked exception that adds nothing of its own to RuntimeException.
 */
package app.core.ui.checkable;

public class ConfigException extends RuntimeException {
}
