/*
 * Unchecked exception that GeolocationChromeClient catches and swallows around its prompt
 * handling.
 */
package app.web.chrome;

public class PermissionException extends RuntimeException {
}
