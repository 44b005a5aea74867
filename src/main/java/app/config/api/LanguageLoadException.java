/*
 * Unchecked exception that both LanguageLoader methods catch and turn into null.
 */
package app.config.api;

public class LanguageLoadException extends RuntimeException {}
