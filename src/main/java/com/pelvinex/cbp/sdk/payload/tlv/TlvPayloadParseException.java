/*
 * Unchecked exception with no members of its own; only its type sets it apart.
 */
package com.pelvinex.cbp.sdk.payload.tlv;

public class TlvPayloadParseException
        extends RuntimeException {
}
