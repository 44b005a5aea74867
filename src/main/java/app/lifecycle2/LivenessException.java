/*
 * Unchecked exception that every try block in LivenessFlow catches and ignores.
 */
package app.lifecycle2;

public class LivenessException extends RuntimeException {
}
