/*
 * An unchecked exception with no message or cause; only the no-argument constructor exists.
 */
package app.model;

public class CryptoException2 extends RuntimeException {
    public CryptoException2() {
        super();
    }

}
