package com.pelvinex.cbp.sdk.model;

/**
 * Unchecked exception type with only a no-argument constructor, so it carries no message or cause.
 */
public class TokenRecordException extends RuntimeException {
 public TokenRecordException(){
     super();
 }
}
