package app.geometry;

/**
 * Class PlacedBoxException
 */
public class PlacedBoxException extends RuntimeException {
}
