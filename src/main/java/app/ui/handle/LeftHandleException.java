/*
 * Unchecked exception caught inside LeftIconHandle's touch and edge methods.
 */
package app.ui.handle;

public class LeftHandleException extends RuntimeException {
}
