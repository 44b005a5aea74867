/*
 * Unchecked exception; DatabaseTransactions catches it and returns null instead of a table.
 */
package app.bridge5;

public class RequestException extends RuntimeException {}
