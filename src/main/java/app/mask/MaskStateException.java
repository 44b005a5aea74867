/*
 * Unchecked exception type for mask state failures; it declares no members of its own.
 */
package app.mask;

public class MaskStateException extends RuntimeException {

}
