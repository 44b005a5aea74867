/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package m0.b.s0.a.setup.store;

public class StoreException extends RuntimeException {
}
