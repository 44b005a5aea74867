/*
 * Unchecked exception type with no fields and only the implicit constructor.
 */
package bytecode.visitor;

public class ApiLimitException extends RuntimeException {
}
