package app.keystore;

/** A hidden text of the key store could not be decoded (KeyStoreUtil catches it around its decoder calls). */
public class DecodeException extends RuntimeException {
}
