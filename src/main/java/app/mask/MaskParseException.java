/*
 * Unchecked exception type for mask pattern parsing; it declares no members of its own.
 */
package app.mask;

public class MaskParseException extends RuntimeException {

}
