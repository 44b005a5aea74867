/*
 * Unchecked exception that TvlDatabase catches and drops while pruning entries.
 */
package com.pelvinex.cbp.sdk.storage;

public class TvlDatabaseParseException extends RuntimeException {
}
