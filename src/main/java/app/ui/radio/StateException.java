/*
 * Unchecked exception with no fields, caught and dropped in RadioTabController's setup and state
 * methods.
 */
package app.ui.radio;

public class StateException extends RuntimeException { }
