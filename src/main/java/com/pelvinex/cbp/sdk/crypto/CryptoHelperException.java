/*
 * Unchecked exception type caught by CardCryptoHelper's helper methods.
 */
package com.pelvinex.cbp.sdk.crypto;

public class CryptoHelperException extends RuntimeException {
}
