/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package com.pelvinex.cbp.sdk.storage;

public class TlvPayloadParseException extends RuntimeException {
}
