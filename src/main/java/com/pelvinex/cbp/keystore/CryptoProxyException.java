/*
 * Unchecked exception with no members that CryptoProxy catches to return null.
 */
package com.pelvinex.cbp.keystore;

public class CryptoProxyException extends RuntimeException
{
}
