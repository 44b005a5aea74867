/*
 * Unchecked exception with no extra state, caught by KeyStoreManager.reset and ensureKeyStore.
 */
package app.auth;

public class KeyStoreFailure extends RuntimeException {
}
