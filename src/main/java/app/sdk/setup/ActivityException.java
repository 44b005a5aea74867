/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.sdk.setup;

public class ActivityException extends RuntimeException {}
