/*
 * Unchecked exception type adding no members beyond those of RuntimeException.
 */
package com.pelvinex.cbp.sdk;

public class SdkCore$5$NullPointerException extends RuntimeException {
}
