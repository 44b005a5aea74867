/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pelvinex.cbp.sdk.storage;

public class TokenPayloadParseException extends RuntimeException {
}
