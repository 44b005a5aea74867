/*
 * Unchecked exception that both PrefixConfig methods catch and silently discard.
 */
package app.config4;

public class PrefixConfigException extends RuntimeException { }
