/*
 * Unchecked exception that TextSettings catches, returning null from reads and ignoring it on
 * writes.
 */
package app.session;

public class WriteException extends RuntimeException {}
