/*
 * Unchecked exception carrying no message or cause from its constructor.
 */
package com.pelvinex.cbp.bytes;

public class ByteArrayWrapperException extends RuntimeException {
    public ByteArrayWrapperException() {
        super();
    }
}
