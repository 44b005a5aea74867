/*
 * Unchecked exception that AbstractTokenStore's lifecycle methods catch and ignore.
 */
package com.pelvinex.cbp.sdk.storage;

public class AbstractTokenStoreParseException extends RuntimeException {
}
