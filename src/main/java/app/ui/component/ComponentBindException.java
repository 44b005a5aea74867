/*
 * Unchecked exception that HiddenComponentHandler catches and ignores while binding, measuring and
 * resolving values.
 */
package app.ui.component;

public class ComponentBindException extends RuntimeException {
}
