package com.app.crypto;

/**
 * Unchecked exception with no members, rethrown by IntTripleState's static initializer.
 */
public class IntTripleStateException extends RuntimeException {
}
