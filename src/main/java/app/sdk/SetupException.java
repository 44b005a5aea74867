/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.sdk;

public class SetupException extends RuntimeException {
}
