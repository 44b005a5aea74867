/*
 * Runtime exception declaring no fields, constructors or overridden methods.
 */
package app.cache.core.sync.work;

public class WorkException extends RuntimeException {}
