/*
 * Unchecked exception type that adds no state and no constructors.
 */
package app.lifecycle2;

public class LivenessError extends RuntimeException {
}
