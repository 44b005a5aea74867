package com.app.crypto;

/**
 * Unchecked exception with no members, rethrown by CharPairState's static initializer.
 */
public class CharPairStateException extends RuntimeException {
}
