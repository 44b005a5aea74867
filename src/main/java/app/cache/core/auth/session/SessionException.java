/*
 * Unchecked exception declaring nothing of its own; message and cause are null.
 */
package app.cache.core.auth.session;

public class SessionException extends RuntimeException {}
