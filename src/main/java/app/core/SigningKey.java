package app.core;

/**
 * The key that a SignatureScheme is initialized with, for signing or for verifying.
 */
public interface SigningKey {
}
