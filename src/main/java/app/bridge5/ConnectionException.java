/*
 * Unchecked exception with no message; HttpConnectionFactory.getSource turns it into a null
 * transport.
 */
package app.bridge5;

public class ConnectionException extends RuntimeException {}
