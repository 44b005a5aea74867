/*
 * An unchecked exception declaring nothing of its own, so it has no message.
 */
package app.bridge8;

public class HandledException extends RuntimeException {
}
