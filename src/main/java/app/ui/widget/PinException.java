/*
 * Unchecked exception with no members; PinField catches it around most operations.
 */
package app.ui.widget;

public class PinException extends RuntimeException {
}
