/*
 * Unchecked exception type adding no members beyond those of RuntimeException.
 */
package com.pelvinex.cbp.sdk;

public class SdkInternal$ParseException extends RuntimeException {
}
