/*
 * Unchecked exception without members, caught and discarded by most ToggleSettings methods.
 */
package app.ui.toggle;

public class HandledException extends RuntimeException {}
