package app.keystore;

/**
 * A runtime fault that ChecksumUtil catches.
 */
public class ConfigException extends RuntimeException {
}
