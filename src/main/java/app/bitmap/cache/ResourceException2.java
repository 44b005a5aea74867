/*
 * Unchecked exception that adds nothing beyond what RuntimeException already provides.
 */
package app.bitmap.cache;

public class ResourceException2 extends RuntimeException {
}
