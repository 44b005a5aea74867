/*
 * Runtime failure type with no fields, constructors or overridden methods.
 */
package app.cache.core.auth.session;

public class SessionFailure extends RuntimeException {}
