package com.app.crypto;

/**
 * Unchecked exception with no members, rethrown by IntState's static initializer.
 */
public class IntStateException extends RuntimeException {
}
