/*
 * Unchecked exception that IdMap catches around its ItemTable store and find calls.
 */
package app.session;

public class KeyException extends RuntimeException {}
