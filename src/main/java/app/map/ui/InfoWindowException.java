package app.map.ui;

/**
 * Exception caught while building an info window.
 */
public class InfoWindowException extends RuntimeException {

}
