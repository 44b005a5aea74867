package com.app.crypto;

/**
 * Unchecked exception with no members, rethrown by SharedState's static initializer.
 */
public class SharedStateException extends RuntimeException {
}
