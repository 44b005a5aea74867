/*
 * Unchecked exception that TokenDao turns into null from readToken or 0 from insert.
 */
package com.pelvinex.cbp.sdk.storage;

public class TokenDaoParseException extends RuntimeException {
}
