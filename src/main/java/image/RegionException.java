package image;

/**
 * Исключение для Region.
 */
public class RegionException extends RuntimeException {
}
