/*
 * Unchecked exception type with only a no-argument constructor, so it carries no message or cause.
 */
package com.pelvinex.cbp.sdk.model;

public class TokenModelException extends RuntimeException {

    public TokenModelException(){
        super();
    }

}
