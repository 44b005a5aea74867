/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.service;

public class ServiceBindException extends RuntimeException {}
