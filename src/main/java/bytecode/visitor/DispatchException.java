/*
 * Unchecked exception type holding no state and declaring no constructors.
 */
package bytecode.visitor;

public class DispatchException extends RuntimeException {

}
