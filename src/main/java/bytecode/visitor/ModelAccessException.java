/*
 * Unchecked exception type carrying no message or fields of its own.
 */
package bytecode.visitor;

public class ModelAccessException extends RuntimeException {
}
