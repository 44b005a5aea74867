/*
 * An unchecked exception despite its name, with no message or cause.
 */
package app.cache;

public class EditRequest extends RuntimeException {}
