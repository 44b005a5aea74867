/*
 * Unchecked, memberless exception that DatabaseManager catches and absorbs during database setup.
 */
package com.pelvinex.cbp.sdk.storage;

public class DatabaseParseException extends RuntimeException {
}
