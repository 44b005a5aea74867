/*
 * Unchecked exception that ImageController's try blocks catch and discard silently.
 */
package app.widget;

public class ImageWidgetException extends RuntimeException { }
