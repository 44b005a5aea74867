/*
 * Unchecked exception that ByteUtil methods catch to return fallback values.
 */
package com.pelvinex.cbp.sdk.paywave;

public class ByteUtilException extends java.lang.RuntimeException {
}
