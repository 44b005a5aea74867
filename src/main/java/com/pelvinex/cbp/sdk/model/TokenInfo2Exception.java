/*
 * Unchecked marker exception, caught by TokenInfo2's toString and setters.
 */
package com.pelvinex.cbp.sdk.model;

public class TokenInfo2Exception
    extends RuntimeException {
}
