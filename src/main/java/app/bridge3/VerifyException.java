/*
 * Unchecked exception that VerifyHandler catches and ignores around its listener calls.
 */
package app.bridge3;

public class VerifyException extends RuntimeException {
}
