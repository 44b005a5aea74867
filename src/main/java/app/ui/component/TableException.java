/*
 * Unchecked exception type with no fields, caught by several popup methods.
 */
package app.ui.component;

public class TableException extends RuntimeException {}
