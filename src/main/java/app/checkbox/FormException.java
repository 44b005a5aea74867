/*
 * Unchecked exception swallowed throughout CheckboxPresenter's configuration and storage methods.
 */
package app.checkbox;

public class FormException extends RuntimeException {
}
