/*
 * Unchecked exception type with no members of its own.
 */
package com.pelvinex.cbp.sdk.storage;

public class WrappedKeyDatabaseManagerException extends RuntimeException {
}
