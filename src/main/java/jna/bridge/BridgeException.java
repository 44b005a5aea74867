/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package jna.bridge;

public class BridgeException extends RuntimeException {
}
