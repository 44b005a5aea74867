/*
 * Unchecked exception type for mask runtime failures; it declares no members of its own.
 */
package app.mask;

public class MaskRuntimeException extends RuntimeException {

}
