/*
 * Unchecked exception caught inside CardAdapter, which then yields null, zero or nothing.
 */
package app.ui.carousel;

public class AdapterException extends RuntimeException {
}
