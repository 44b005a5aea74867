/*
 * Unchecked exception caught inside RightIconHandle's touch and edge methods.
 */
package app.ui.handle;

public class RightHandleException extends RuntimeException {
}
