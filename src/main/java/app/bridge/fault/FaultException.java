/*
 * An unchecked exception declaring nothing of its own, so it has no message.
 */
package app.bridge.fault;

public class FaultException extends RuntimeException {
}
