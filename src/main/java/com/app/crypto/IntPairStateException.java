package com.app.crypto;

/**
 * Unchecked exception with no members, rethrown by IntPairState's static initializer.
 */
public class IntPairStateException extends RuntimeException {
}
