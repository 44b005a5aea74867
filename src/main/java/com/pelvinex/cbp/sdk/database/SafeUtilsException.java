/*
 * Unchecked exception type with only a no-argument constructor, so it carries no message or cause.
 */
package com.pelvinex.cbp.sdk.database;

public class SafeUtilsException extends RuntimeException {

    public SafeUtilsException(){
        super();
    }

}
