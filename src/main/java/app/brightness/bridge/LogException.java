/*
 * Unchecked marker exception; instances carry no message, cause or extra state.
 */
package app.brightness.bridge;

public class LogException extends RuntimeException {}
