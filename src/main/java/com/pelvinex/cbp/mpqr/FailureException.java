/*
 * Unchecked exception that carries no message or cause, created only through its no-argument
 * constructor.
 */
package com.pelvinex.cbp.mpqr;

public class FailureException extends RuntimeException{
    public FailureException() {}
}
