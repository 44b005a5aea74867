/*
 * Unchecked exception without message or fields; throwing it needs no throws clause.
 */
package app.core.wallet;

public class PaymentException extends RuntimeException {
}
