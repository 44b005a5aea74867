/*
 * Unchecked exception created empty, with no message text or cause.
 */
package com.pelvinex.cbp.bytes;

public class ByteArrayBufferException  extends RuntimeException
{
    public ByteArrayBufferException()
    {
        super();
    }
}
