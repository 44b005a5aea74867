/*
 * Plain unchecked exception; its only constructor is the implicit no-argument one.
 */
package app.core2;

public class DisplayException extends RuntimeException {
}
