/*
 * Unchecked exception with no fields and only the implicit default constructor.
 */
package app.bootstrap;

public class NetException extends RuntimeException {}
