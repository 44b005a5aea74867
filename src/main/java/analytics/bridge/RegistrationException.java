/*
 * Unchecked exception type with no fields and no message of its own.
 */
package analytics.bridge;

public class RegistrationException extends RuntimeException {}
