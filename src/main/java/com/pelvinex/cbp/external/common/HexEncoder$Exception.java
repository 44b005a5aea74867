/*
 * Unchecked exception adding nothing to RuntimeException; HexEncoder's encode and decode methods
 * catch it.
 */
package com.pelvinex.cbp.external.common;

public class HexEncoder$Exception extends RuntimeException {
}
