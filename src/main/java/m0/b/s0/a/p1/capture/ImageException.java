/*
 * Unchecked exception type with no members of its own beyond RuntimeException.
 */
package m0.b.s0.a.p1.capture;

public class ImageException extends RuntimeException {
}
