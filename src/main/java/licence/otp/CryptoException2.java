/*
 * Unchecked exception that carries no message or cause of its own.
 */
package licence.otp;

public class CryptoException2 extends RuntimeException {
    public CryptoException2() {
        super();
    }
}
