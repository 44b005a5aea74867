/*
 * Unchecked exception type for mask runtime errors; it declares no members of its own.
 */
package app.mask;

public class MaskRuntimeError extends RuntimeException {

}
