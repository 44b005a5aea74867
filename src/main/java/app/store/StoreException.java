/*
 * Unchecked exception type for store failures, with only a no-argument constructor.
 */
package app.store;

public class StoreException extends RuntimeException {

	public StoreException() {
		super();
	}

}
