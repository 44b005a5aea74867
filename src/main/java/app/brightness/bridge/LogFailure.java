/*
 * Runtime exception declaring no members, so instances have a null message.
 */
package app.brightness.bridge;

public class LogFailure extends RuntimeException {}
