/*
 * Unchecked exception type for dispatch failures; it declares no members of its own.
 */
package app.dispatch2;

public class DispatchException extends RuntimeException {

}
