/*
 * Unchecked exception type that adds no fields or behavior to RuntimeException.
 */
package com.pelvinex.cbp.sdk.reader;

public class ByteCodecException extends RuntimeException {
}
