package app.ads;

/** Caught by LifecycleCallbacks around loading the ads. */
public class AdsException extends RuntimeException {
}
