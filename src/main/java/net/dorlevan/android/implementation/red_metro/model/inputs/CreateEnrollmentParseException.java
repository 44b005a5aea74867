/*
 * Unchecked exception with no fields or custom message of its own.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs;

public class CreateEnrollmentParseException extends RuntimeException {
}
