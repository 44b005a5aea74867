/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.pelvinex.cbp.sdk;

public class ErrorCodesIOException extends RuntimeException {
}
