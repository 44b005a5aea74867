/*
 * Unchecked, declaring nothing beyond RuntimeException, so it is thrown without any message.
 */
package app.cache.result;

public class ResultException extends RuntimeException {}
