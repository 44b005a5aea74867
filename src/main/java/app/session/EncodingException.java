/*
 * An unchecked exception that declares no members and adds no behaviour.
 */
package app.session;

public class EncodingException extends RuntimeException {}
