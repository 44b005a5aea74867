/*
 * An unchecked exception with no members beyond those inherited from RuntimeException.
 */
package app.script;

public class EngineException extends RuntimeException {
}
