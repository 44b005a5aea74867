package app.map.ui;

/**
 * Exception caught by the map fragment operations.
 */
public class MapOperationException extends RuntimeException {

}
