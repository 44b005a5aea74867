/*
 * Unchecked exception that ReportListener's callbacks catch and then discard.
 */
package app.update;

public class ClientException extends RuntimeException {
}
