/*
 * Unchecked exception type caught by mask operations; it declares no members of its own.
 */
package app.mask;

public class MaskStopException extends RuntimeException {

}
