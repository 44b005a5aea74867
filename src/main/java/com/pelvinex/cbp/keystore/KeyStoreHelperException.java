/*
 * Unchecked exception with no members, which the helper's methods catch and ignore.
 */
package com.pelvinex.cbp.keystore;

public class KeyStoreHelperException extends RuntimeException {
}
