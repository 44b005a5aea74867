package com.app.crypto;

/**
 * Unchecked exception with no members, caught inside TeaInputStream's methods.
 */
public class TeaInputStreamException extends RuntimeException {
}
