/*
 * Declares an unchecked exception type that adds no fields or behavior.
 */
package app.ui.component;

public class UiException2 extends RuntimeException { }
