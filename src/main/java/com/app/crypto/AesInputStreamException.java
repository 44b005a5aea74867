/*
 * Unchecked exception with no members, caught inside AesInputStream's methods.
 */
package com.app.crypto;

public class AesInputStreamException extends RuntimeException {
}
