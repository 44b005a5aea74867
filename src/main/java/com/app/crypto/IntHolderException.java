package com.app.crypto;

/**
 * Unchecked exception with no members, rethrown by IntHolder's static initializer.
 */
public class IntHolderException extends RuntimeException {
}
