/*
 * Unchecked exception with only the default constructor and no message.
 */
package app.core;

public class CertificateException2 extends RuntimeException {
}
