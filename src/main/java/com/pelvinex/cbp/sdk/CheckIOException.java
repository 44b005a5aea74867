/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package com.pelvinex.cbp.sdk;

public class CheckIOException extends RuntimeException {
}
