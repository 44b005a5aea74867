/*
 * Unchecked exception that each DelegatingChromeClient forward catches and swallows.
 */
package app.web.chrome;

public class ChromeException extends RuntimeException {
}
