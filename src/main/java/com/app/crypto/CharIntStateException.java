package com.app.crypto;

/**
 * Unchecked exception with no members, rethrown by CharIntState's static initializer.
 */
public class CharIntStateException extends RuntimeException {
}
