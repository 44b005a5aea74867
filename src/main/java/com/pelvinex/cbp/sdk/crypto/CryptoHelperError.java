/*
 * Unchecked exception with no members of its own. toHex catches it and returns null.
 */
package com.pelvinex.cbp.sdk.crypto;

public class CryptoHelperError extends RuntimeException {
}
