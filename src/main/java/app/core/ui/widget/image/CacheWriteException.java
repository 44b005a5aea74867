/*
 * Unchecked exception that CacheWriter catches and drops.
 */
package app.core.ui.widget.image;

public class CacheWriteException extends RuntimeException {
}
