/*
 * Unchecked exception type with no members beyond RuntimeException's own.
 */
package app.ui.widget;

@SuppressWarnings("serial")
public class ComponentStateException extends RuntimeException {

}
