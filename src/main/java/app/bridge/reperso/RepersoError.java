/*
 * Unchecked exception with no state of its own; RepersoHandler.getRepersoStatus catches and
 * ignores it.
 */
package app.bridge.reperso;

public class RepersoError extends RuntimeException {
}
