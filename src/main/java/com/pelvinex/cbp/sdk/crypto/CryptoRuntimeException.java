/*
 * Unchecked exception type with no state or behaviour of its own.
 */
package com.pelvinex.cbp.sdk.crypto;

public class CryptoRuntimeException extends RuntimeException {
}
