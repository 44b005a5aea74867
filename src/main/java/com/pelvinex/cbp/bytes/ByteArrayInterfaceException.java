/*
 * Unchecked exception whose only constructor sets neither message nor cause.
 */
package com.pelvinex.cbp.bytes;

public class ByteArrayInterfaceException extends RuntimeException {
    public ByteArrayInterfaceException() {
        super();
    }
}
