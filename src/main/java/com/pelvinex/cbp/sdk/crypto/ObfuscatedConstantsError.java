/*
 * Unchecked exception type that adds no fields or constructors.
 */
package com.pelvinex.cbp.sdk.crypto;

public class ObfuscatedConstantsError extends RuntimeException {
}
