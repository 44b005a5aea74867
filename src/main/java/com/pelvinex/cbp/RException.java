/*
 * Unchecked exception; its single constructor passes no message or cause.
 */
package com.pelvinex.cbp;

public class RException extends RuntimeException{

    public RException() {
        super();
    }
}
