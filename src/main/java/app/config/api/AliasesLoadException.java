/*
 * Unchecked exception that AliasesLoader.loadAliases catches and turns into a null result.
 */
package app.config.api;

public class AliasesLoadException extends RuntimeException {}
