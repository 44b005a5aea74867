package com.pelvinex.cbp.external.common;

/**
 * The start or expiration date of a token or certificate, as the token data carries it.
 */
public class ExpirationDate {
}
