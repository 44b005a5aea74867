package com.app.crypto;

/**
 * Unchecked exception with no members; CharPermuter.permute returns null when it is thrown.
 */
public class CharPermuterException extends RuntimeException {
}
