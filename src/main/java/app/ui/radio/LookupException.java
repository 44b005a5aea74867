/*
 * Unchecked exception with no fields, caught and dropped by the radio group lookups.
 */
package app.ui.radio;

public class LookupException extends RuntimeException { }
