/*
 * Unchecked exception that TranslationLoader.loadTranslation catches and turns into a null result.
 */
package app.config.api;

public class TranslationLoadException extends RuntimeException {}
