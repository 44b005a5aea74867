package app.registrar;

/**
 * Unchecked exception caught while TrackerFactory creates its singleton.
 */
public class LoaderException extends RuntimeException {

}
