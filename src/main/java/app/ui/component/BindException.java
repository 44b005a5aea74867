/*
 * Unchecked exception type that declares no fields, constructors or behaviour.
 */
package app.ui.component;

public class BindException extends RuntimeException {

}
