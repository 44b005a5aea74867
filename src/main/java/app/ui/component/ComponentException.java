/*
 * Unchecked exception type that adds nothing beyond RuntimeException itself.
 */
package app.ui.component;

public class ComponentException extends RuntimeException {

}
