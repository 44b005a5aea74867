/*
 * Unchecked exception with no message or cause, made by one constructor.
 */
package com.pelvinex.cbp;

public class CbpException extends RuntimeException{
    public CbpException() {
        super();
    }
}
