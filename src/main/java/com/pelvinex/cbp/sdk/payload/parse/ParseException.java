/*
 * Unchecked exception with no members of its own; only its type sets it apart.
 */
package com.pelvinex.cbp.sdk.payload.parse;

public class ParseException
        extends RuntimeException {
}
