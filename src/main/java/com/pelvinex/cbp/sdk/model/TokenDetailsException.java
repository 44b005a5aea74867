/*
 * Unchecked exception type with only a no-argument constructor, so it carries no message or cause.
 */
package com.pelvinex.cbp.sdk.model;

public class TokenDetailsException extends RuntimeException {

    public TokenDetailsException(){
        super();
    }

}
